#!/usr/bin/env python3
"""Build step run by Maven at `initialize` (pom.xml): everything the Android Gradle plugin did here.

1. Unpacks each AAR that maven-dependency-plugin copied into <target>/aars: its classes.jar and libs/*.jar go
   into <target>/classes (so javac, kotlinc and surefire see them), its res/ is rewritten where Debian's aapt 1
   can't read it.
2. Compiles src/main/res with the AARs' resources through aapt into <target>/resources.ap_ and writes R.java:
   the full table for the five app packages, each AAR's own names for its package (non-final ints, as the
   checked-in R classes were). Names of tools/r-names.txt that the resources lack are warned about and get 0.
3. Assembles <target>/src from src/main/java and stubs/, leaving out the files named in tools/excluded.txt.
4. Writes Robolectric's test_config.properties.
5. Makes the server replacements' own certificate for the names of tools/hosts (<target>/stubs-tls: keystore.p12
   for the replacements, truststore.p12 for the JVM that runs the app), and <target>/hosts-N for surefire's fork N:
   the names of tools/hosts on 127.0.0.N, where that fork's replacements listen (-Dstubs.address), so that two
   test JVMs run side by side.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, 'target'))
APP_PACKAGES = ['com.lorririx.skyrccharge', 'com.lorririx.library', 'com.dorbero.lab',
                'com.lorririx.module_base', 'com.sl.utakephoto_lib']
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def read_lines(path):
    if not os.path.exists(path):
        return []
    return [l.strip() for l in open(path, encoding='utf-8') if l.strip() and not l.startswith('#')]


# ---------------------------------------------------------------- 1. AARs
def rewrite_values(text):
    # <macro name="m">value</macro>: aapt 1 knows no macros; inlined by the caller
    text = re.sub(r'<id name=("[^"]*")\s*/>', r'<item type="id" name=\1/>', text)
    text = re.sub(r'<id name=("[^"]*")>\s*</id>', r'<item type="id" name=\1/>', text)
    text = re.sub(r'<dimen name=("[^"]*")>([^<]*%)</dimen>', r'<item type="dimen" format="fraction" name=\1>\2</item>', text)
    text = re.sub(r'\s*<item name="android:lStar"[^>]*>[^<]*</item>', '', text)
    text = re.sub(r'\s*<attr name="android:lStar"[^>]*/>', '', text)

    def fix_styleable(m):
        body = m.group(2)
        seen = set()
        out = []
        for a in re.finditer(r'<attr\b[^>]*?(?:/>|>.*?</attr>)', body, re.S):
            s = a.group(0)
            n = re.search(r'name="([^"]*)"', s).group(1)
            if n in seen:
                continue
            seen.add(n)
            if n.startswith('android:'):
                s = re.sub(r'\s*format="[^"]*"', '', s)
            out.append(s)
        return m.group(1) + '\n'.join(out) + m.group(3)
    text = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', fix_styleable, text, flags=re.S)
    return text


def unpack_aars():
    aars = sorted(glob.glob(os.path.join(TARGET, 'aars', '*.aar')))
    classes = os.path.join(TARGET, 'classes')
    os.makedirs(classes, exist_ok=True)
    res_dirs = []
    infos = []
    aar_classes = set()
    macros = {}
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(TARGET, 'aar', name)
        stamp = os.path.join(dest, '.unpacked-3')  # bump when what is unpacked changes
        if not os.path.exists(stamp):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            names = []
            for jar in [os.path.join(dest, 'classes.jar')] + glob.glob(os.path.join(dest, 'libs', '*.jar')):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for n in z.namelist():
                            if n.startswith('META-INF/') and not n.startswith('META-INF/services') and not n.endswith('.kotlin_module'):
                                continue
                            z.extract(n, classes)
                            names.append(n)
            open(os.path.join(dest, '.classes'), 'w').write('\n'.join(names))
            open(stamp, 'w').close()
        pkg = None
        mf = os.path.join(dest, 'AndroidManifest.xml')
        if os.path.exists(mf):
            m = re.search(r'package="([^"]+)"', open(mf, encoding='utf-8').read())
            pkg = m and m.group(1)
        infos.append((name, dest, pkg))
        aar_classes.update(open(os.path.join(dest, '.classes')).read().split('\n'))
        res = os.path.join(dest, 'res')
        if os.path.isdir(res) and os.listdir(res):
            for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
                for mm in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
                    macros[mm.group(1)] = mm.group(2).strip()
            res_dirs.append((name, res))
    # class files of the project left from an earlier build would hide a file that no longer compiles
    for dirpath, _, files in os.walk(classes):
        for f in files:
            path = os.path.join(dirpath, f)
            if f.endswith('.class') and os.path.relpath(path, classes) not in aar_classes:
                os.remove(path)
    out_dirs = []
    for name, res in res_dirs:
        out = os.path.join(TARGET, 'aar-res', name)
        stamp = os.path.join(out, '.done')
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            for d in os.listdir(res):
                v = re.search(r'-v(\d+)', d)
                if v and int(v.group(1)) >= 31:
                    continue
                os.makedirs(os.path.join(out, d), exist_ok=True)
                for f in os.listdir(os.path.join(res, d)):
                    src = os.path.join(res, d, f)
                    dst = os.path.join(out, d, f)
                    if not f.endswith('.xml'):
                        shutil.copyfile(src, dst)
                        continue
                    text = open(src, encoding='utf-8').read()
                    text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
                    if d.startswith('values'):
                        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
                        text = rewrite_values(text)
                    else:
                        text = text.replace('@id/', '@+id/')
                        text = re.sub(r'\s*android:lStar="[^"]*"', '', text)
                    open(dst, 'w', encoding='utf-8').write(text)
            open(stamp, 'w').close()
        out_dirs.append(out)
    return infos, out_dirs


# ---------------------------------------------------------------- 2. resources and R
def parse_rtxt(path):
    table = {}
    for line in open(path, encoding='utf-8'):
        p = line.split(None, 3)
        if len(p) < 4:
            continue
        kind, typ, name, value = p
        table.setdefault(typ, {})[name] = (kind, value.strip())
    return table


def write_r(pkg, entries, gen_dir):
    """entries: {type: {name: (kind, value)}}"""
    lines = ['/* Generated by tools/prepare.py from aapt\'s R.txt. */', 'package %s;' % pkg, '',
             'public final class R {', '    private R() {}']
    for typ in sorted(entries):
        lines.append('    public static final class %s {' % typ)
        lines.append('        private %s() {}' % typ)
        for name in sorted(entries[typ]):
            kind, value = entries[typ][name]
            if kind == 'int[]':
                value = 'new int[] ' + (value if value.startswith('{') else '{}')
            lines.append('        public static %s %s = %s;' % (kind, name, value))
        lines.append('    }')
    lines.append('}')
    d = os.path.join(gen_dir, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w', encoding='utf-8').write('\n'.join(lines) + '\n')


def compile_resources(infos, aar_res):
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    res = os.path.join(ROOT, 'src', 'main', 'res')
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    sym = os.path.join(TARGET, 'rsym')
    aapt_java = os.path.join(TARGET, 'aapt-java')
    for d in (sym, aapt_java):
        shutil.rmtree(d, ignore_errors=True)
        os.makedirs(d)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '--min-sdk-version', '21',
           '-M', manifest]
    if os.path.isdir(res):
        cmd += ['-S', res]
    for d in aar_res:
        cmd += ['-S', d]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '-m', '-J', aapt_java, '--non-constant-id', '--output-text-symbols', sym,
            '-F', os.path.join(TARGET, 'resources.ap_')]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    table = parse_rtxt(os.path.join(sym, 'R.txt'))
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)

    # the app packages: the full table, and the checked-in names that no resource gives yet
    wanted = {}
    for line in read_lines(os.path.join(ROOT, 'tools', 'r-names.txt')):
        pkg, typ, name = line.split()
        wanted.setdefault(pkg, []).append((typ, name))
    missing = []
    for pkg in APP_PACKAGES:
        entries = {t: dict(v) for t, v in table.items()}
        for typ, name in wanted.get(pkg, []):
            if name not in entries.get(typ, {}):
                missing.append('%s R.%s.%s' % (pkg, typ, name))
                entries.setdefault(typ, {})[name] = ('int[]', '{}') if typ == 'styleable' and not re.search(
                    r'_', name) else ('int', '0')
        write_r(pkg, entries, gen)
    report = os.path.join(TARGET, 'missing-resources.txt')
    open(report, 'w').write('\n'.join(sorted(set(missing))) + '\n')
    if missing:
        print('prepare.py: WARNING: %d resource names of the checked-in R classes are missing from res/ (list: %s)'
              % (len(set(missing)), report))

    # each AAR's own R, from its R.txt, with the values aapt gave
    per_pkg = {}
    for name, dest, pkg in infos:
        rtxt = os.path.join(dest, 'R.txt')
        if not pkg or not os.path.exists(rtxt) or pkg in APP_PACKAGES:
            continue
        own = parse_rtxt(rtxt)
        entries = per_pkg.setdefault(pkg, {})
        for typ, names in own.items():
            for n, (kind, _) in names.items():
                got = table.get(typ, {}).get(n)
                if got is None and typ == 'styleable' and '_android_' in n:
                    got = table.get(typ, {}).get(n.replace('_android_', '_', 1))
                if got is None or got[0] != kind:
                    got = (kind, '{}' if kind == 'int[]' else '0')
                entries.setdefault(typ, {})[n] = got
    for pkg, entries in per_pkg.items():
        write_r(pkg, entries, gen)

    # Robolectric finds the resources through this file on the test class path
    cfg = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    open(os.path.join(cfg, 'test_config.properties'), 'w').write(
        'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.lorririx.skyrccharge\n'
        % (os.path.join(TARGET, 'resources.ap_'), manifest))


# ---------------------------------------------------------------- 3. sources
def assemble_sources():
    excluded = set(read_lines(os.path.join(ROOT, 'tools', 'excluded.txt')))
    out = os.path.join(TARGET, 'src')
    shutil.rmtree(out, ignore_errors=True)
    n = 0
    for base in ('src/main/java', 'stubs'):
        top = os.path.join(ROOT, base)
        for dirpath, _, files in os.walk(top):
            for f in files:
                if not (f.endswith('.java') or f.endswith('.kt')):
                    continue
                rel = os.path.relpath(os.path.join(dirpath, f), ROOT)
                if rel in excluded:
                    continue
                dst = os.path.join(out, os.path.relpath(os.path.join(dirpath, f), top))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.symlink(os.path.join(dirpath, f), dst)
                n += 1
    print('prepare.py: %d source files in the build, %d left out (tools/excluded.txt)' % (n, len(excluded)))


# ---------------------------------------------------------------- 5. TLS for the server replacements
def make_tls():
    out = os.path.join(TARGET, 'stubs-tls')
    if os.path.exists(os.path.join(out, 'truststore.p12')):
        return
    os.makedirs(out, exist_ok=True)
    names = sorted({l.split()[1] for l in read_lines(os.path.join(ROOT, 'tools', 'hosts')) if len(l.split()) > 1})
    ks, cert, ts = (os.path.join(out, n) for n in ('keystore.p12', 'stubs.crt', 'truststore.p12'))
    common = ['-storetype', 'PKCS12', '-storepass', 'changeit']
    subprocess.run(['keytool', '-genkeypair', '-alias', 'stubs', '-keyalg', 'RSA', '-keysize', '2048',
                    '-validity', '3650', '-dname', 'CN=stubs', '-ext', 'SAN=' + ','.join('dns:' + n for n in names),
                    '-keystore', ks] + common, check=True, capture_output=True)
    subprocess.run(['keytool', '-exportcert', '-alias', 'stubs', '-keystore', ks, '-file', cert] + common,
                   check=True, capture_output=True)
    subprocess.run(['keytool', '-importcert', '-noprompt', '-alias', 'stubs', '-file', cert, '-keystore', ts]
                   + common, check=True, capture_output=True)


def write_hosts(forks=2):
    text = open(os.path.join(ROOT, 'tools', 'hosts')).read()
    for n in range(1, forks + 1):
        with open(os.path.join(TARGET, 'hosts-%d' % n), 'w') as f:
            f.write(text.replace('127.0.0.1', '127.0.0.%d' % n))


if __name__ == '__main__':
    os.makedirs(TARGET, exist_ok=True)
    infos, aar_res = unpack_aars()
    compile_resources(infos, aar_res)
    assemble_sources()
    make_tls()
    write_hosts()
