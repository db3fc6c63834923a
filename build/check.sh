#!/usr/bin/env bash
# Compiles the whole tree with javac into a temp folder (no annotation processing) and prints the
# errors, only those in paths containing $1 when given. Needs target/cp.txt and target/aar-classes
# (made by: mvn -q generate-sources dependency:build-classpath -Dmdep.outputFile=target/cp.txt).
cd "$(dirname "$0")/.."
exec 9>/tmp/check.lock; flock 9
out=$(mktemp -d)
javac -d "$out" -cp "$(cat target/cp.txt):target/aar-classes" -proc:none -Xmaxerrs 10000 -nowarn -encoding UTF-8 \
  $(find src/main/java stubs/libs/java target/generated-sources/r -name '*.java' 2>/dev/null) > "$out.log" 2>&1
rm -rf "$out"
if [ -n "${1:-}" ]; then
  awk -v f="$1" '/^[^ ].*\.java:[0-9]+: error:/ {show = index($0, f) > 0} show' "$out.log"
  echo "errors in '$1': $(grep -c "$1.*\.java:[0-9]*: error:" "$out.log")"
else
  cat "$out.log"
fi
echo "total errors: $(grep -c '\.java:[0-9]*: error:' "$out.log")"
rm -f "$out.log"
