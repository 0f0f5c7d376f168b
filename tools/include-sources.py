#!/usr/bin/env python3
"""Mirrors SRC_DIR into OUT_DIR less the files that the left-out lists name (paths relative to SRC_DIR, one a
line), copying only what changed. Usage: include-sources.py SRC_DIR OUT_DIR LIST..."""
import os, shutil, sys
src, out, lists = sys.argv[1], sys.argv[2], sys.argv[3:]
left = set()
for l in lists:
    left.update(line.strip() for line in open(l) if line.strip() and not line.startswith('#'))
want = set()
for dp, _, fn in os.walk(src):
    for f in fn:
        rel = os.path.relpath(os.path.join(dp, f), src)
        if rel in left:
            continue
        want.add(rel)
        s, d = os.path.join(src, rel), os.path.join(out, rel)
        if not os.path.exists(d) or os.path.getmtime(d) < os.path.getmtime(s) or os.path.getsize(d) != os.path.getsize(s):
            os.makedirs(os.path.dirname(d), exist_ok=True)
            shutil.copy2(s, d)
for dp, _, fn in os.walk(out):
    for f in fn:
        rel = os.path.relpath(os.path.join(dp, f), out)
        if rel not in want:
            os.remove(os.path.join(dp, f))
