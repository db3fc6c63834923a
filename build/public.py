#!/usr/bin/env python3
"""Writes values/public.xml into the merged res dir given: every resource that the res dir
defines, and every attr that a given styleable names, keeps the id the given R classes hold."""
import os, re, sys

res = sys.argv[1]
ids = {}
for f in ('src/main/java/com/zenravan/ring/R.java', 'src/main/java/com/lm/library/R.java', 'src/main/java/com/lm/sdk/R.java'):
    typ = None
    for line in open(f):
        m = re.search(r'class (\w+)\s*\{', line)
        if m:
            typ = m.group(1)
        for name, val in re.findall(r'int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line):
            if typ != 'styleable':
                ids.setdefault((typ, name), int(val, 0))
styleable_attrs = set()
for f in ('src/main/java/com/zenravan/ring/R.java', 'src/main/java/com/lm/library/R.java'):
    text = open(f).read()
    for arr in re.findall(r'int\[\]\s*\w+\s*=\s*\{([^}]*)\}', text):
        styleable_attrs.update(int(v, 0) for v in re.findall(r'0x[0-9a-fA-F]+|\d+', arr))

defined = set()
VALUE_TYPES = {'string', 'color', 'dimen', 'style', 'attr', 'integer', 'bool', 'array', 'plurals', 'id', 'drawable'}
for d in os.listdir(res):
    path = os.path.join(res, d)
    kind = d.split('-')[0]
    for fn in os.listdir(path):
        full = os.path.join(path, fn)
        if kind != 'values':
            defined.add((kind, fn.split('.')[0]))
        if not fn.endswith('.xml'):
            continue
        text = open(full, encoding='utf-8').read()
        for name in re.findall(r'@\+id/([\w.]+)', text):
            defined.add(('id', name))
        if kind == 'values':
            for tag, name in re.findall(r'<([\w-]+)\s+[^>]*?name="([\w.]+)"', text):
                if tag in ('string-array', 'integer-array', 'array'):
                    defined.add(('array', name))
                elif tag == 'item':
                    m = re.search(r'<item\s+[^>]*name="%s"[^>]*type="(\w+)"|<item\s+[^>]*type="(\w+)"[^>]*name="%s"' % (re.escape(name), re.escape(name)), text)
                    if m:
                        defined.add((m.group(1) or m.group(2), name))
                elif tag in VALUE_TYPES:
                    defined.add((tag, name.replace('.', '_')))
by_id = {}
out = ['<?xml version="1.0" encoding="utf-8"?>', '<resources>']
for (typ, name), val in sorted(ids.items(), key=lambda kv: kv[1]):
    if (typ, name) in defined or (typ == 'attr' and val in styleable_attrs):
        if val in by_id:
            continue
        by_id[val] = name
        t = (val >> 16) & 0xff   # aapt (v1) wants attr as type 0x01: remap_res.py swaps back
        t = {0x01: 0x04, 0x04: 0x01}.get(t, t)
        out.append('  <public type="%s" name="%s" id="0x%08x"/>' % (typ, name, (val & 0xff00ffff) | (t << 16)))
out.append('</resources>')
os.makedirs(os.path.join(res, 'values'), exist_ok=True)
open(os.path.join(res, 'values', 'public.xml'), 'w').write('\n'.join(out) + '\n')
