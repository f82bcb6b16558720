#!/usr/bin/env python3
# Finds the largest set of files of src/main/java and stubs/ that compile together (with the R classes of
# src/main/res), by compiling the whole tree and dropping the files with errors until none is left. Prints the
# src/main/java files (for src/build/sources.txt); the stubs/ files left out go to OUT-stubs-out.txt (for
# src/build/excluded.txt). Needs one run of src/build/count-errors.sh first (class path).
#   python3 src/build/fixpoint.py [OUT]
import subprocess, re, sys, os, glob
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', '..'))
OUT = sys.argv[1] if len(sys.argv) > 1 else 'target/fix'
cp = open('target/cp.txt').read().strip() + ':target/classes'
kcp = open('target/kotlinc.txt').read().strip()
rdir = OUT + '-r'
subprocess.run(['rm', '-rf', rdir]); os.makedirs(rdir)
pk = subprocess.run("for m in target/aar/*/AndroidManifest.xml; do [ -d $(dirname $m)/res ] && sed -n -E 's/.*\\spackage=\"([^\"]+)\".*/\\1/p' $m | head -1; done | sort -u | paste -sd:", shell=True, capture_output=True, text=True).stdout.strip()
subprocess.run('aapt2 compile -o %s/app.zip --dir src/main/res && aapt2 link -o %s/res.ap_ -I /usr/share/android-framework-res/framework-res.apk -I target/fwstub.apk --manifest src/main/AndroidManifest.xml --java %s --auto-add-overlay --extra-packages %s:com.norvalia:com.example.commonutils:com.nornenix:com.solritra.dmrcmnmoneytransfer:com.cashfree.pg.ui %s -R %s/app.zip' % (rdir, rdir, rdir, pk, ' '.join('-R ' + z for z in sorted(glob.glob('target/flat/lib-*.zip'))), rdir), shell=True, check=True)
rfiles = glob.glob(rdir + '/**/*.java', recursive=True)
stubs = []
stubkt = []
allfiles = [f for f in glob.glob('src/main/java/**/*', recursive=True) + glob.glob('stubs/**/*', recursive=True) if f.endswith(('.java', '.kt'))]
cur = set(allfiles)
rx = re.compile(r'^((?:src/main/java|stubs)/\S+?\.(?:java|kt)):\d+(?::\d+)?: error', re.M)
while True:
    kts = sorted(f for f in cur if f.endswith('.kt'))
    javas = sorted(f for f in cur if f.endswith('.java'))
    subprocess.run(['rm', '-rf', OUT]); os.makedirs(OUT + '/kt'); os.makedirs(OUT + '/java')
    bad = set()
    if kts or stubkt:
        r = subprocess.run(['java', '-Xmx3g', '-cp', kcp, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib', '-no-reflect',
                            '-Xallow-kotlin-package', '-Xnullability-annotations=@android.annotation:warn', '-jvm-target', '17', '-nowarn', '-cp', cp, '-d', OUT + '/kt'] + kts + stubkt + javas + stubs + rfiles,
                           capture_output=True, text=True)
        bad |= set(m.group(1) for m in rx.finditer(r.stdout + r.stderr))
    if not bad:
        open(OUT + '/files.txt', 'w').write('\n'.join(javas + stubs + rfiles))
        r = subprocess.run(['javac', '-J-Xmx3g', '-proc:none', '-nowarn', '-Xmaxerrs', '100000', '-XDshould-stop.ifError=FLOW', '-encoding', 'UTF-8',
                            '--release', '17', '-cp', cp + ':' + OUT + '/kt', '-d', OUT + '/java', '@' + OUT + '/files.txt'], capture_output=True, text=True)
        bad |= set(m.group(1) for m in rx.finditer(r.stdout + r.stderr))
    print(len(kts), len(javas), 'bad', len(bad), file=sys.stderr)
    if not bad:
        break
    cur -= bad
print('\n'.join(sorted(f for f in cur if f.startswith('src/'))))
open(OUT + '-stubs-out.txt', 'w').write('\n'.join(sorted(f for f in allfiles if f.startswith('stubs/') and f not in cur)) + '\n')
