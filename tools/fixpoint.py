#!/usr/bin/env python3
"""Developer tool: compiles, adds each file that fails to tools/excluded.txt, and repeats until the build is green.
Usage: python3 tools/fixpoint.py [build-dir] [--retry]   (--retry first tries again every file of the list)
"""
import os
import re
import subprocess
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
args = [a for a in sys.argv[1:] if not a.startswith('--')]
BUILD = os.path.abspath(args[0] if args else os.path.join(ROOT, 'target'))
LIST = os.path.join(ROOT, 'tools', 'excluded.txt')
HEAD = ('# Source files of the first commit left out of the build because they do not compile yet.\n'
        '# The list only shrinks; tools/prepare.py reads it.\n')


def load():
    return [l.strip() for l in open(LIST) if l.strip() and not l.startswith('#')] if os.path.exists(LIST) else []


def save(items):
    open(LIST, 'w').write(HEAD + ''.join(s + '\n' for s in sorted(set(items))))


def to_repo(path):
    rel = os.path.relpath(path, os.path.join(BUILD, 'src'))
    for base in ('src/main/java', 'stubs'):
        if os.path.exists(os.path.join(ROOT, base, rel)):
            return os.path.join(base, rel)
    return None


def failing(log):
    bad = set()
    for m in re.finditer(r'\[ERROR\] (?:file://)?(/[^\s:\[]+\.(?:kt|java))', log):
        r = to_repo(m.group(1))
        if r:
            bad.add(r)
    return bad


if '--retry' in sys.argv:
    save([])
excluded = set(load()) if '--retry' not in sys.argv else set()
for i in range(60):
    save(excluded)
    p = subprocess.run(['mvn', '-o', '-q', '-B', '-Dbuild.dir=' + BUILD, 'compile'], cwd=ROOT,
                       capture_output=True, text=True)
    log = p.stdout + p.stderr
    if p.returncode == 0:
        print('green with %d files left out' % len(excluded))
        break
    bad = failing(log) - excluded
    print('round %d: %d more files fail' % (i, len(bad)), flush=True)
    if not bad:
        print(log[-3000:])
        sys.exit(1)
    excluded |= bad
save(excluded)
