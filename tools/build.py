#!/usr/bin/env python3
"""The build's generate-sources step (pom.xml runs it through exec-maven-plugin).

1. Library classes: Maven leaves AARs off the class path, so every library of target/library-classpath.txt
   is unpacked once into target/lib-classes (an AAR's classes.jar and libs/*.jar; a jar as it is), with each
   META-INF/*.kotlin_module renamed after its library so that none hides another. Each build then starts
   target/classes as hard links to that folder, so that no class of an earlier build outlives its source.
   The AARs that only tests use (target/test-library-classpath.txt) go into target/test-classes.
2. Sources: src/main/java less the paths in excluded-sources.txt, and stubs/<library>/..., are staged into
   target/staged-src (main/ and stubs/; stubs/backend, the server stand-in, and stubs/intercom-client, the support chat's
   client that the start command and the tests assign, are left to the tests). A file SUBSET (-Dsubset=FILE or SUBSET=FILE) of path prefixes
   stages only the sources that match one (for quick compiles of a part).
3. Resources: tools/res.py links the manifest and src/main/res with the libraries' res/ through aapt2.
"""
import io, os, shutil, sys, zipfile, hashlib, subprocess

base = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
target = os.path.join(base, 'target')
lib_dir = os.path.join(target, 'lib-classes')
classes = os.path.join(target, 'classes')


def libraries():
    with open(os.path.join(target, 'library-classpath.txt')) as f:
        return [p for p in f.read().strip().split(os.pathsep) if p]


def unpack_libraries(paths):
    stamp = os.path.join(lib_dir, '.stamp')
    key = hashlib.sha1('\n'.join(paths).encode()).hexdigest()
    if os.path.exists(stamp) and open(stamp).read() == key:
        return
    shutil.rmtree(lib_dir, ignore_errors=True)
    os.makedirs(lib_dir)
    seen = set()

    def extract(zf, label):
        for info in zf.infolist():
            name = info.filename
            if info.is_dir() or name.startswith('META-INF/versions/') or name.endswith('module-info.class'):
                continue
            if name.startswith('META-INF/') and name.endswith(('.SF', '.RSA', '.DSA', '.MF')):
                continue
            if name.startswith('META-INF/') and name.endswith('.kotlin_module'):
                name = 'META-INF/%s__%s' % (label, name[len('META-INF/'):].replace('/', '_'))
            if name in seen:
                continue
            seen.add(name)
            out = os.path.join(lib_dir, name)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with zf.open(info) as src, open(out, 'wb') as dst:
                shutil.copyfileobj(src, dst)

    for path in paths:
        label = os.path.basename(path).rsplit('.', 1)[0]
        with zipfile.ZipFile(path) as z:
            if path.endswith('.aar'):
                import io
                for inner in z.namelist():
                    if inner == 'classes.jar' or (inner.startswith('libs/') and inner.endswith('.jar')):
                        with zipfile.ZipFile(io.BytesIO(z.read(inner))) as jz:
                            extract(jz, label + ('' if inner == 'classes.jar' else '_' + os.path.basename(inner)[:-4]))
            else:
                extract(z, label)
    open(stamp, 'w').write(key)
    print('build.py: unpacked %d libraries, %d files' % (len(paths), len(seen)))


def unpack_test_libraries(main):
    """AARs that only the tests use (Robolectric's androidx.test monitor): their classes into target/test-classes."""
    shutil.rmtree(os.path.join(target, 'test-classes'), ignore_errors=True)  # tests inline R values: compile anew
    listing = os.path.join(target, 'test-library-classpath.txt')
    for path in open(listing).read().strip().split(os.pathsep) if os.path.exists(listing) else []:
        if path.endswith('.aar') and path not in main:
            with zipfile.ZipFile(path) as z, zipfile.ZipFile(io.BytesIO(z.read('classes.jar'))) as jz:
                jz.extractall(os.path.join(target, 'test-classes'), [n for n in jz.namelist() if n.endswith('.class')])


def fresh_classes():
    shutil.rmtree(classes, ignore_errors=True)
    shutil.rmtree(os.path.join(target, 'generated-sources', 'annotations'), ignore_errors=True)  # Dagger's output: anew
    subprocess.check_call(['cp', '-al', lib_dir, classes])
    os.remove(os.path.join(classes, '.stamp'))
    base_classes = os.environ.get('BASE_CLASSES')  # a quick SUBSET compile against another build's classes
    if base_classes:
        subprocess.check_call(['cp', '-r', '--remove-destination', base_classes + '/.', classes])


def sync(files, dest):
    """files: {relative path: source path}; dest keeps exactly these files."""
    for root, dirs, names in os.walk(dest):
        for n in names:
            rel = os.path.relpath(os.path.join(root, n), dest)
            if rel not in files:
                os.remove(os.path.join(root, n))
    for rel, src in files.items():
        out = os.path.join(dest, rel)
        s = os.stat(src)
        if os.path.exists(out):
            o = os.stat(out)
            if o.st_size == s.st_size and o.st_mtime == s.st_mtime:
                continue
        os.makedirs(os.path.dirname(out), exist_ok=True)
        shutil.copy2(src, out)


def stage_sources():
    excluded = set()
    prefixes = []
    listing = os.path.join(base, 'excluded-sources.txt')
    for line in open(listing) if os.path.exists(listing) else []:
        line = line.split('#', 1)[0].strip()
        if line:
            (prefixes.append(line) if line.endswith('/') else excluded.add(line))
    subset = os.environ.get('SUBSET') or next((a[len('-Dsubset='):] for a in sys.argv if a.startswith('-Dsubset=')), None)
    wanted = [l.strip() for l in open(subset) if l.strip() and not l.startswith('#')] if subset else None
    files = {}
    src_root = os.path.join(base, 'src', 'main', 'java')
    for root, dirs, names in os.walk(src_root):
        for n in names:
            if not n.endswith(('.kt', '.java')):
                continue
            rel = os.path.relpath(os.path.join(root, n), src_root)
            if rel in excluded or any(rel.startswith(p) for p in prefixes):
                continue
            if wanted is not None and not any(rel.startswith(w) for w in wanted):
                continue
            files['main/' + rel] = os.path.join(root, n)
    stubs = os.path.join(base, 'stubs')
    if os.path.isdir(stubs):
        for lib in sorted(os.listdir(stubs)):
            if lib in ('backend', 'intercom-client'):  # test source roots (pom.xml), not part of the app
                continue
            lib_root = os.path.join(stubs, lib)
            for root, dirs, names in os.walk(lib_root):
                for n in names:
                    if n.endswith(('.kt', '.java')):
                        files['stubs/' + os.path.relpath(os.path.join(root, n), lib_root)] = os.path.join(root, n)
    sync(files, os.path.join(target, 'staged-src'))
    print('build.py: staged %d source files' % len(files))


paths = libraries()
unpack_libraries(paths)
fresh_classes()
unpack_test_libraries(paths)
stage_sources()
res = os.path.join(base, 'tools', 'res.py')
if os.path.exists(res):
    subprocess.check_call([sys.executable, res, base])
