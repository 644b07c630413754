#!/usr/bin/env python3
"""sources.py SRC_DIR LIST OUT_DIR CLASSES_DIR
Copies the sources of SRC_DIR into OUT_DIR, less the files that LIST names (the build's one list of
first-commit files left out of the build, each under a '# reason' line). Unchanged files keep their
time stamps. The classes of the app's own packages are removed from CLASSES_DIR (where the AARs'
classes lie too), so no class of a source that left the build is compiled against."""
import os, shutil, sys
src, listing, out, classes = sys.argv[1:5]
for own in ('com/fendavio', 'com/seltabex', 'com/github/miledex', 'unnamed', 'common', 'diagnostics', 'j', 'io/realm'):
    shutil.rmtree(os.path.join(classes, own), ignore_errors=True)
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
