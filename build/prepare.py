#!/usr/bin/env python3
"""Build step run by Maven (generate-sources).

1. Puts each AAR's classes on the classpath (target/classes; the test-only ones in
   target/test-classes) and copies its res, with the fixes aapt v1 needs.
2. Runs aapt once over the app's res and assets and every AAR's res: the resource apk,
   the merged R.txt and the app's R.java; then writes each library package's R from that
   library's R.txt with the merged ids.
3. Writes com/android/tools/test_config.properties for Robolectric.
"""
import os, re, shutil, subprocess, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'ok.i.figurinhasboanoite'


def fix_res(src, dst):
    for d, _, names in os.walk(src):
        values = os.path.basename(d).startswith('values')
        for n in names:
            s = os.path.join(d, n)
            t = os.path.join(dst, os.path.relpath(s, src))
            os.makedirs(os.path.dirname(t), exist_ok=True)
            if not n.endswith('.xml'):
                shutil.copy2(s, t)
                continue
            x = open(s, encoding='utf-8').read()
            if values:
                x = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', x)
                x = re.sub(r'<attr format="[^"]*" (name="android:)', r'<attr \1', x)
                x = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', x)
            else:
                x = x.replace('"@id/', '"@+id/')
            open(t, 'w', encoding='utf-8').write(x)


def unpack_aars():
    libs = []
    for kind, classes in (('main', 'classes'), ('test', 'test-classes')):
        folder = os.path.join(T, 'aars', kind)
        if not os.path.isdir(folder):
            continue
        for aar in sorted(os.listdir(folder)):
            name = aar[:-4]
            out = os.path.join(T, 'aar', name)
            stamp = os.path.join(out, '.stamp')
            with zipfile.ZipFile(os.path.join(folder, aar)) as z:
                if not os.path.exists(stamp):
                    shutil.rmtree(out, ignore_errors=True)
                    z.extractall(os.path.join(out, 'raw'))
                    for jar in ['classes.jar'] + [n for n in z.namelist() if n.startswith('libs/') and n.endswith('.jar')]:
                        path = os.path.join(out, 'raw', jar)
                        if os.path.exists(path):
                            with zipfile.ZipFile(path) as j:
                                j.extractall(os.path.join(T, classes))
                    if os.path.isdir(os.path.join(out, 'raw/res')):
                        fix_res(os.path.join(out, 'raw/res'), os.path.join(out, 'res'))
                    open(stamp, 'w').close()
            if kind == 'main':
                manifest = open(os.path.join(out, 'raw/AndroidManifest.xml'), encoding='utf-8').read()
                package = re.search(r'package="([^"]+)"', manifest).group(1)
                libs.append((package, out))
    return libs


def read_symbols(path):
    symbols = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, entries, gen):
    types = {}
    for (kind, name), (jtype, value) in sorted(entries.items()):
        types.setdefault(kind, []).append('    public static %s %s = %s;' % (jtype, name, value))
    body = ''.join('  public static final class %s {\n%s\n  }\n' % (k, '\n'.join(v)) for k, v in types.items())
    folder = os.path.join(gen, package.replace('.', '/'))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, 'R.java'), 'w', encoding='utf-8').write(
        'package %s;\n\npublic final class R {\n%s}\n' % (package, body))


def resources(libs):
    gen = os.path.join(T, 'generated-sources/r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(T, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'), '-S', os.path.join(ROOT, 'src/main/res')]
    for _, out in libs:
        if os.path.isdir(os.path.join(out, 'res')):
            cmd += ['-S', os.path.join(out, 'res')]
    # The tests' own resources (font families to parse) come last, so the app's always win.
    cmd += ['-S', os.path.join(ROOT, 'src/test/res')]
    if os.path.isdir(os.path.join(ROOT, 'src/main/assets')):
        # The provider serves pack files with openFd, which needs them stored uncompressed.
        cmd += ['-A', os.path.join(ROOT, 'src/main/assets'), '-0', 'webp']
    cmd += ['-I', FRAMEWORK, '-J', gen, '--output-text-symbols', T, '-F', apk]
    subprocess.run(cmd, check=True)
    merged = read_symbols(os.path.join(T, 'R.txt'))
    done = {APP_PACKAGE}
    for package, out in libs:
        txt = os.path.join(out, 'raw/R.txt')
        if package in done or not os.path.exists(txt):
            continue
        done.add(package)
        write_r(package, {k: merged[k] for k in read_symbols(txt) if k in merged}, gen)
    config = os.path.join(T, 'classes/com/android/tools')
    os.makedirs(config, exist_ok=True)
    open(os.path.join(config, 'test_config.properties'), 'w').write(
        'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n'
        % (apk, os.path.join(ROOT, 'src/main/AndroidManifest.xml'), APP_PACKAGE))


if __name__ == '__main__':
    resources(unpack_aars())
