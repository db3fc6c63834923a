#!/usr/bin/env bash
# Runs the resource build (build/aapt.sh) once at a time and prints aapt's complaints.
cd "$(dirname "$0")/.."
exec 9>/tmp/aapt-check.lock; flock 9; exec 8>/tmp/check.lock; flock 8
bash build/aapt.sh 2>&1 | grep -v '^caution\|^\s*$'; echo "aapt exit: ${PIPESTATUS[0]}"
