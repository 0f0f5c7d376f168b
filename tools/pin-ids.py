#!/usr/bin/env python3
"""Writes res/values/public.xml that pins each resource id that the given R classes give
(R.java and the R$type.java pieces under src/main/java) to its value, for the resources that aapt's
symbol file (R.txt of an unpinned pass) shows are defined. Usage: pin-ids.py JAVA_DIR R_TXT OUT_XML"""
import os, re, sys
java, rtxt, out = sys.argv[1:4]
given = {}
FIELD = re.compile(r'public static (?:final )?int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;')
for dp, _, fn in os.walk(java):
    for f in fn:
        m = re.match(r'R(?:\$(\w+?))?(?:\.\d+)?\.java$', f)
        if not m:
            continue
        src = open(os.path.join(dp, f), encoding='utf-8', errors='replace').read()
        if not re.search(r'\bclass R\b|\bclass R\$\w+', src):
            continue
        if m.group(1):
            parts = [(m.group(1), src)]
        else:
            parts = re.findall(r'class (\w+) \{(.*?)\n  \}', src, re.S)
        for typ, body in parts:
            for name, val in FIELD.findall(body):
                given.setdefault((typ, name), []).append(int(val, 0))
# The pieces come from more than one build: per type keep the type id that most of its values carry.
by_type = {}
for (typ, name), vals in given.items():
    for v in vals:
        by_type.setdefault(typ, []).append(v >> 16)
major = {t: max(set(ids), key=ids.count) for t, ids in by_type.items()}
# aapt puts attr first (type 1): a type whose given type id can't be kept that way stays unpinned.
major = {t: i for t, i in major.items() if (t == 'attr') == (i & 0xff == 1)}
given = {k: v for k, v in given.items() if k[0] in major}
given = {(t, n): next((v for v in vals if v >> 16 == major[t]), None) for (t, n), vals in given.items()}
defined = set()
for line in open(rtxt):
    f = line.split()
    if len(f) >= 3 and f[0] == 'int' and f[1] != 'styleable':
        defined.add((f[1], f[2]))
used = {}
with open(out, 'w') as o:
    o.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
    for (typ, name), val in sorted(given.items(), key=lambda kv: kv[1] or 0):
        if val is not None and (typ, name) in defined and val not in used:
            used[val] = name
            o.write(f'  <public type="{typ}" name="{name}" id="0x{val:08x}"/>\n')
            if typ == 'id':  # ids made by @+id in layouts count as defined only when declared here too
                o.write(f'  <item type="id" name="{name}"/>\n')
    o.write('</resources>\n')
