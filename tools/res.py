#!/usr/bin/env python3
"""Android resources (build.py runs it in generate-sources): python3 tools/res.py BASEDIR

1. The res/ of every AAR of target/library-classpath.txt is unpacked into target/res/libs/<aar>/res, rewritten
   for Debian's API-29 aapt2 (res_prep.py, log in target/res/prep.log) and compiled by aapt2 (redone only
   when the library list or these tools change).
2. src/main/res (public.xml pins the ids of the given R classes) is compiled and linked with the libraries'
   resources, the manifest src/main/AndroidManifest.xml, the assets of src/main/assets and framework-res into target/robolectric/resources.ap_
   (text symbols in target/robolectric/R.txt). The app's R (com.bellenor.bellenor) comes from aapt2; every
   library package gets an R with the names of its R.txt, and each module R class of the given tree (the
   MODULE_R files, kept out of the build) one with its own names, all with the values of the link.
3. target/generated-test-resources/com/android/tools/test_config.properties points Robolectric at them.
Nothing is redone when no input changed.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import res_prep

APP = 'com.bellenor.bellenor'
FRAMEWORK = res_prep.FRAMEWORK
MODULE_R = ['com/bellenor/libx/R.java', 'com/bellenor/googlepay/R.java', 'com/stripe/android/connect/R.java',
            'com/vanniktech/emoji/androidxemoji2/R.java', 'com/vanniktech/emoji/googlecompat/R.java']
SYMBOL = re.compile(r'^(int(?:\[\])?) (\w+) (\w+) (.*)$')

base = os.path.abspath(sys.argv[1])
target = os.path.join(base, 'target')
work = os.path.join(target, 'res')
flat = os.path.join(work, 'flat')
out = os.path.join(target, 'robolectric')
gen = os.path.join(target, 'generated-sources', 'r')
manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
app_res = os.path.join(base, 'src', 'main', 'res')
assets = os.path.join(base, 'src', 'main', 'assets')
tools = [os.path.join(base, 'tools', f) for f in ('res.py', 'res_prep.py')]


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    msg = '\n'.join(l for l in (r.stdout + r.stderr).splitlines() if "generated id 'android:id/" not in l)
    if r.returncode:
        sys.exit('res.py: %s failed:\n%s' % (cmd[:2], msg))
    if msg:
        print(msg)


def stamp(name, parts):
    """(whether the stamp file `name` already holds the hash of parts, a function that records it)"""
    key = hashlib.sha1('\n'.join(parts).encode()).hexdigest()
    path = os.path.join(work, name + '.stamp')
    done = os.path.exists(path) and open(path).read() == key
    if not done and os.path.exists(path):
        os.remove(path)
    return done, lambda: open(path, 'w').write(key)


def files_state(*roots):
    for root in roots:
        walk = os.walk(root) if os.path.isdir(root) else [(os.path.dirname(root), [], [os.path.basename(root)])]
        for dp, dn, fn in sorted(walk):
            for f in sorted(fn):
                s = os.stat(os.path.join(dp, f))
                yield '%s %d %d' % (os.path.join(dp, f), s.st_size, s.st_mtime_ns)


def libraries():
    """[(label, package, res dir or None, R.txt or None)] of every AAR, in class path order."""
    paths = [p for p in open(os.path.join(target, 'library-classpath.txt')).read().strip().split(os.pathsep)
             if p.endswith('.aar')]
    libs = []
    done, record = stamp('libs', paths + [open(t).read() for t in tools])
    fresh = not done
    if fresh:
        shutil.rmtree(work, ignore_errors=True)
        os.makedirs(flat)
    for p in paths:
        label = os.path.basename(p)[:-4]
        d = os.path.join(work, 'libs', label)
        with zipfile.ZipFile(p) as z:
            pkg = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode()).group(1)
            if fresh:
                z.extractall(d, [n for n in z.namelist() if n.startswith('res/') or n == 'R.txt'])
        res = os.path.join(d, 'res')
        rtxt = os.path.join(d, 'R.txt')
        libs.append((label, pkg, res if os.path.isdir(res) else None,
                     rtxt if os.path.exists(rtxt) and os.path.getsize(rtxt) else None))
    if fresh:
        with open(os.path.join(work, 'prep.log'), 'w') as log:
            res_prep.prep([r for _, _, r, _ in libs if r], lambda line: print(line, file=log))
        for label, _, res, _ in libs:
            if res:
                run('aapt2', 'compile', '--dir', res, '-o', os.path.join(flat, label + '.zip'))
        print('res.py: compiled the res/ of %d libraries' % sum(1 for l in libs if l[2]))
        record()
    return libs


def lib_attr_publics(res_dirs):
    """Once some attrs are public (public.xml), aapt2 moves every other attr of the package to a type
    ^attr-private; declaring all other attrs public (without an id) keeps them in the attr type. This
    must be linked after app.zip, else aapt2 2.19 hands pinned attr ids out again."""
    pinned = set(re.findall(r'<public type="attr" name="([^"]+)"', open(os.path.join(app_res, 'values', 'public.xml')).read()))
    names = set()
    for root in res_dirs:
        for dp, dn, fn in os.walk(root):
            if os.path.basename(dp).startswith('values'):
                for f in fn:
                    names.update(re.findall(r'<attr\s[^>]*?name="(\w+)"', open(os.path.join(dp, f), encoding='utf-8').read()))
    d = os.path.join(work, 'attr-publics', 'values')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'attr_publics.xml'), 'w') as f:
        f.write('<resources>\n%s</resources>\n' % ''.join('<public type="attr" name="%s"/>\n' % n for n in sorted(names - pinned)))
    run('aapt2', 'compile', '--dir', os.path.dirname(d), '-o', os.path.join(flat, 'attr-publics.zip'))


def read_symbols(path):
    table = {}
    for line in open(path):
        m = SYMBOL.match(line.strip())
        if m:
            table[(m.group(2), m.group(3))] = (m.group(1), m.group(4))
    return table


def given_r_names(path):
    """(type, name) -> kind of the fields of a given R class."""
    names = {}
    for chunk in re.split(r'\bclass\s+', open(path).read())[2:]:
        t = chunk.split(None, 1)[0]
        for kind, n in re.findall(r'static\s+(?:final\s+)?(int\s*\[\]|int)\s+(\w+)\s*[=;]', chunk):
            names[(t, n)] = kind.replace(' ', '')
    return names


def write_r(pkg, names, table):
    types = {}
    missing = 0
    for (t, n) in names:
        if (t, n) in table:
            types.setdefault(t, []).append((n,) + table[(t, n)])
        else:
            missing += 1
    d = os.path.join(gen, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write('/* generated by tools/res.py */\npackage %s;\n\npublic final class R {\n' % pkg)
        for t in sorted(types):
            f.write('  public static final class %s {\n' % t)
            for n, kind, v in sorted(types[t]):
                f.write('    public static final %s %s = %s;\n' % (kind, n, v))
            f.write('  }\n')
        f.write('}\n')
    return missing


def main():
    os.makedirs(work, exist_ok=True)
    libs = libraries()
    given = [os.path.join(base, 'src', 'main', 'java', p) for p in MODULE_R]
    done, record = stamp('link', list(files_state(app_res, assets, manifest, *given)) + [open(t).read() for t in tools]
                         + [l[0] for l in libs])
    if done and os.path.exists(os.path.join(out, 'resources.ap_')):
        print('res.py: resources up to date')
        return
    lib_attr_publics([r for _, _, r, _ in libs if r] + [app_res])
    run('aapt2', 'compile', '--dir', app_res, '-o', os.path.join(flat, 'app.zip'))
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(out, exist_ok=True)
    overlays = []
    for label, _, res, _ in reversed(libs):   # aapt2: the last -R wins, so the class path's first library last
        if res:
            overlays += ['-R', os.path.join(flat, label + '.zip')]
    run('aapt2', 'link', '--auto-add-overlay', '--no-version-vectors', '--manifest', manifest, '-I', FRAMEWORK,
        *overlays, '-R', os.path.join(flat, 'app.zip'), '-R', os.path.join(flat, 'attr-publics.zip'),
        '-A', assets, '--java', gen, '--output-text-symbols', os.path.join(out, 'R.txt'), '-o', os.path.join(out, 'resources.ap_'))
    table = read_symbols(os.path.join(out, 'R.txt'))
    ids = [v for (t, n), (kind, v) in table.items() if t != 'styleable']
    if len(ids) != len(set(ids)):   # seen when attr-publics.zip came before app.zip: pinned attrs got lost
        sys.exit('res.py: aapt2 gave %d ids to more than one resource' % (len(ids) - len(set(ids))))
    packages = {}
    for _, pkg, _, rtxt in libs:
        if rtxt:
            packages.setdefault(pkg, {}).update((k, v[0]) for k, v in read_symbols(rtxt).items())
    for path in given:
        pkg = os.path.dirname(os.path.relpath(path, os.path.join(base, 'src', 'main', 'java'))).replace('/', '.')
        packages.setdefault(pkg, {}).update(given_r_names(path))
    packages.pop(APP, None)
    missing = sum(write_r(pkg, names, table) for pkg, names in packages.items())
    print('res.py: linked, %d symbols; R classes for %s and %d other packages (%d names of their R.txt not in the table)'
          % (len(table), APP, len(packages), missing))
    cfg = os.path.join(target, 'generated-test-resources', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (manifest, os.path.join(out, 'resources.ap_'), APP))
    record()


main()
