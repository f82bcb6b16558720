#!/usr/bin/env bash
# Compiles the whole tree (src/main/java, stubs/ and the R classes of src/main/res), not only the files in the
# build, and prints the number of errors left per folder, Kotlin's and Java's.
#   bash src/build/count-errors.sh            messages in target/whole/kotlin.log and javac.log
#   OUT=target/mine bash src/build/count-errors.sh    another output folder, so that runs don't meet
set -u
cd "$(dirname "$0")/../.."
out=${OUT:-target/whole}
rm -rf "$out" && mkdir -p "$out/kt" "$out/java" "$out/r"
# the libraries' classes, resources and class path are made once, by the build
( flock 9
  if [ ! -f target/cp.txt ] || [ ! -f target/fwstub.apk ] || [ pom.xml -nt target/cp.txt ]; then
    mvn -q generate-sources dependency:build-classpath -Dmdep.outputFile=target/cp.txt >target/cp.log 2>&1 || { cat target/cp.log; exit 1; }
    mvn -q -f src/build/kotlinc-pom.xml dependency:build-classpath -Dmdep.outputFile=$PWD/target/kotlinc.txt >>target/cp.log 2>&1
  fi ) 9>target/.count.lock || exit 1
# the app's R classes, from src/main/res as it is now
pkgs=$(for m in target/aar/*/AndroidManifest.xml; do [ -d "$(dirname $m)/res" ] && sed -n -E 's/.*\spackage="([^"]+)".*/\1/p' $m | head -1; done | sort -u | paste -sd:)
aapt2 compile -o "$out/zz-app.zip" --dir src/main/res >"$out/aapt.log" 2>&1 &&
aapt2 link -o "$out/res.ap_" -I /usr/share/android-framework-res/framework-res.apk -I target/fwstub.apk \
  --manifest src/main/AndroidManifest.xml --java "$out/r" --auto-add-overlay \
  --extra-packages "$pkgs:com.norvalia:com.example.commonutils:com.nornenix:com.solritra.dmrcmnmoneytransfer:com.cashfree.pg.ui" \
  $(ls target/flat/lib-*.zip | sed 's/^/-R /') -R "$out/zz-app.zip" >>"$out/aapt.log" 2>&1 || { echo "resources failed:"; cat "$out/aapt.log"; }
cp="$(cat target/cp.txt):target/classes"
java -Xmx3g -cp "$(cat target/kotlinc.txt)" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect \
  -Xallow-kotlin-package -Xnullability-annotations=@android.annotation:warn -jvm-target 17 -nowarn -cp "$cp" -d "$out/kt" src/main/java stubs "$out/r" \
  >"$out/kotlin.log" 2>&1
{ find src/main/java stubs -name '*.java' 2>/dev/null; find "$out/r" -name '*.java'; } > "$out/files.txt"
javac -J-Xmx3g -proc:none -nowarn -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW -encoding UTF-8 --release 17 \
  -cp "$cp:$out/kt" -d "$out/java" @"$out/files.txt" >"$out/javac.log" 2>&1
python3 - "$out" <<'PY'
import collections, re, sys
out = sys.argv[1]
def folder(path):
    parts = path.split('/')
    if parts[0] == 'stubs':
        return 'stubs'
    rel = parts[3:]
    depth = 2 if rel[0] in ('com', 'in', 'io', 'androidx', 'android', 'kotlin') else 1
    return '/'.join(rel[:min(depth, len(rel) - 1)])
counts = collections.defaultdict(lambda: [0, 0])
for i, log in enumerate(('kotlin.log', 'javac.log')):
    for line in open(f'{out}/{log}', errors='replace'):
        m = re.match(r'^((?:src/main/java|stubs)/\S+?\.(?:kt|java)):\d+(?::\d+)?: error: ', line)
        if m:
            counts[folder(m.group(1))][i] += 1
print(f'{"folder":40} {"kotlin":>7} {"java":>7}')
for k in sorted(counts):
    print(f'{k:40} {counts[k][0]:>7} {counts[k][1]:>7}')
print(f'{"total":40} {sum(c[0] for c in counts.values()):>7} {sum(c[1] for c in counts.values()):>7}')
PY
