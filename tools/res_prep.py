"""Rewrites that make the libraries' res/ folders acceptable to Debian's aapt2, which links against the
API-29 framework-res (used by res.py; each change is logged):
- folders qualified -v30 and above are dropped: they name framework resources newer than API 29
  (@android:color/system_*, android:lStar); at run time the unqualified resources serve instead;
- <macro> definitions are inlined into their @macro/ references (aapt2 2.19 knows no macros);
- <attr name="android:X"/> of a framework attr newer than API 29 becomes a local attr android_X, so that
  the generated field (e.g. ColorStateListItem_android_lStar) that the library code reads still exists;
- style items and XML attributes android:X of such attrs are dropped.
"""
import os, re, shutil, subprocess

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MACRO = re.compile(r'\s*<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
ANY = 'float|integer|boolean|string|reference|color|dimension|fraction'


def framework_attrs():
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True, check=True).stdout
    return set(re.findall(r'spec resource 0x[0-9a-f]+ android:attr/(\w+)', dump))


def xml_files(root):
    for dp, dn, fn in os.walk(root):
        for f in fn:
            if f.endswith('.xml'):
                yield os.path.join(dp, f), os.path.basename(dp).startswith('values')


def prep(roots, log):
    """roots: res/ folders to rewrite in place; log: a function taking one line."""
    for r in roots:
        for d in sorted(os.listdir(r)):
            m = re.search(r'-v(\d+)(?:-|$)', d)
            if m and int(m.group(1)) >= 30:
                log('drop %s (%d files)' % (os.path.join(r, d), len(os.listdir(os.path.join(r, d)))))
                shutil.rmtree(os.path.join(r, d))
    macros = {}
    for r in roots:
        for p, values in xml_files(r):
            if values:
                macros.update((m.group(1), m.group(2).strip()) for m in MACRO.finditer(open(p, encoding='utf-8').read()))

    def expand(s):
        return re.sub(r'@macro/([\w.]+)', lambda m: expand(macros[m.group(1)]), s)
    fw = framework_attrs()

    def newer(kind, p):
        def sub(m):
            if m.group(1) in fw:
                return m.group(0)
            log('%s android:%s in %s' % (kind, m.group(1), p))
            return '<attr name="android_%s" format="%s"/>' % (m.group(1), ANY) if kind == 'styleable attr' else ''
        return sub
    for r in roots:
        for p, values in xml_files(r):
            s0 = s = open(p, encoding='utf-8').read()
            if values:
                s = MACRO.sub('', s)
                s = re.sub(r'<attr\s+name="android:(\w+)"\s*/>', newer('styleable attr', p), s)
                s = re.sub(r'<item\s+name="android:(\w+)"[^>]*>[^<]*</item>', newer('dropped style item', p), s)
            else:
                s = re.sub(r'\s+android:(\w+)="[^"]*"', newer('dropped xml attribute', p), s)
            s = expand(s)
            if s != s0:
                open(p, 'w', encoding='utf-8').write(s)
    log('%d macros inlined' % len(macros))
