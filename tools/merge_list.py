#!/usr/bin/env python3
"""git merge driver for excluded-sources.txt (a list of lines): keeps what each side removed removed and
what each side added added. Set up once per clone:
  git config merge.linelist.driver "python3 tools/merge_list.py %O %A %B"   (.gitattributes names the file)"""
import sys
HEAD = '# does not compile yet (tools/fixpoint.py keeps these out; the issues bring them in)'
base, ours, theirs = (open(p).read().split('\n') for p in sys.argv[1:4])
def named(lines):
    return set(lines[:lines.index(HEAD)]) if HEAD in lines else set(lines)
moved = set(l for l in named(theirs) - named(base) if l and not l.startswith('#'))  # theirs moved into a named section
removed = (set(base) - set(theirs)) | moved
out = [l for l in ours if l not in removed or l.startswith('#') or (l in moved and l in named(ours))]
have = set(out)
theirs_head = theirs.index(HEAD) if HEAD in theirs else -1
for i, l in enumerate(theirs):
    if l in have or (l in base and l not in moved):
        continue
    j = i - 1
    while j >= 0 and theirs[j] not in have:
        j -= 1
    at = out.index(theirs[j]) + 1 if j >= 0 else len(out)
    if HEAD in out and i < theirs_head:
        at = min(at, out.index(HEAD))  # a named section stays above the fixpoint's own section
    out.insert(at, l)
    have.add(l)
while len(out) > 1 and out[-1] == '' and out[-2] == '':
    out.pop()
open(sys.argv[2], 'w').write('\n'.join(out))
