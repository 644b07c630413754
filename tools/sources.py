#!/usr/bin/env python3
"""sources.py SRC_DIR LIST OUT_DIR
Copies the sources of SRC_DIR into OUT_DIR, less the files that LIST names (the build's one list of
first-commit files left out of the build, each under a '# reason' line). Unchanged files keep their
time stamps, so the compilers see only what changed."""
import os, shutil, sys
src, listing, out = sys.argv[1:4]
left_out = set()
for line in open(listing, encoding='utf-8'):
    line = line.strip()
    if line and not line.startswith('#'):
        if not os.path.exists(os.path.join(src, line)):
            sys.exit('%s: no such file %s' % (listing, line))
        left_out.add(line)
wanted = set()
for root, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src)
        if rel not in left_out:
            wanted.add(rel)
for root, _, files in os.walk(out):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), out)
        if rel not in wanted:
            os.remove(os.path.join(out, rel))
for rel in wanted:
    s, t = os.path.join(src, rel), os.path.join(out, rel)
    if os.path.exists(t) and os.path.getmtime(t) >= os.path.getmtime(s):
        continue
    os.makedirs(os.path.dirname(t), exist_ok=True)
    shutil.copy2(s, t)
print('sources: %d compiled, %d left out' % (len(wanted), len(left_out)))
