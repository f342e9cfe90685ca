#!/usr/bin/env python3
"""Finds the sources that compile today: compiles the build, keeps out each file that has an error, repeats
until the build is green. What it keeps out goes into the last section of excluded-sources.txt; with --retry
that section is emptied first, so that every file that compiles now comes back in.
Usage: python3 tools/fixpoint.py [--retry]   (from the project root; MAVEN_OPTS as for a full compile)
"""
import os, re, subprocess, sys

LIST = 'excluded-sources.txt'
HEAD = '# does not compile yet (tools/fixpoint.py keeps these out; the issues bring them in)'
ERR = re.compile(r'^\[ERROR\] (?:file://)?(/\S+?/staged-src/(main|stubs)/(\S+?\.(?:kt|java)))[:\[]')
FATAL = re.compile(r'\.java:\[\d+,\d+\] (cannot access|class file for)')
RECOVERABLE = re.compile(r'\.java:\[\d+,\d+\] (cannot find symbol|package \S+ does not exist)')
CRASH = re.compile(r'Somewhere in file (/\S+?/staged-src/main/(\S+?\.kt))')


def read():
    lines = open(LIST).read().split('\n')
    if HEAD in lines:
        i = lines.index(HEAD)
        return lines[:i], [l for l in lines[i + 1:] if l.strip()]
    return [l for l in lines if l != ''] , []


def write(given, auto):
    with open(LIST, 'w') as f:
        f.write('\n'.join(given + [HEAD] + sorted(set(auto))) + '\n')


given, auto = read()
if '--retry' in sys.argv:
    auto = []
for round_ in range(1, 40):
    write(given, auto)
    log = 'target/fixpoint-%d.log' % round_
    os.makedirs('target', exist_ok=True)
    with open(log, 'w') as out:
        rc = subprocess.call(['mvn', '-B', '-o', '-Dkotlin.compiler.daemon=false', 'compile'], stdout=out, stderr=subprocess.STDOUT)
    if rc == 0:
        print('fixpoint: green after %d rounds, %d files kept out by it' % (round_, len(set(auto))))
        break
    bad, stubs, fatal, hard = set(), set(), set(), set()
    for line in open(log, errors='replace'):
        m = ERR.match(line) or CRASH.search(line)
        if m and m.re is ERR and m.group(2) == 'main' and FATAL.search(line):
            fatal.add(m.group(3))
        elif m and m.re is ERR and m.group(2) == 'main' and m.group(3).endswith('.java') and not RECOVERABLE.search(line):
            hard.add(m.group(3))
        if not m:
            continue
        if m.re is CRASH:
            bad.add(m.group(2))
        elif m.group(2) == 'main':
            bad.add(m.group(3))
        else:
            stubs.add(m.group(3))
    if stubs:
        sys.exit('fixpoint: errors in stubs/: %s (see %s)' % (sorted(stubs), log))
    if not bad:
        sys.exit('fixpoint: the build fails with no file to keep out; see ' + log)
    # javac skips annotation processing (Lombok) after an error it can't recover from (a class it cannot read, an
    # inaccessible import): every getter then fails, so a round with that many files keeps out those causes alone
    if not fatal and len(bad) > 500 and hard:
        fatal = hard
    auto += sorted(fatal or bad)
    print('fixpoint: round %d keeps out %d more files' % (round_, len(fatal or bad)), flush=True)
