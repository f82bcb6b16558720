#!/usr/bin/env bash
# Compiles the whole tree (src/main/java, stubs/ and the generated R classes), not only the files in the
# build, and prints the number of errors left per folder, Kotlin's and Java's. Usage: bash src/build/count-errors.sh
# The compilers' messages are kept in target/whole/kotlin.log and target/whole/javac.log.
set -u
cd "$(dirname "$0")/../.."
out=target/whole
rm -rf "$out" && mkdir -p "$out/kt" "$out/java"
mvn -q generate-sources dependency:build-classpath -Dmdep.outputFile=$out/cp.txt >"$out/mvn.log" 2>&1 || { cat "$out/mvn.log"; exit 1; }
mvn -q -f src/build/kotlinc-pom.xml dependency:build-classpath -Dmdep.outputFile=$PWD/$out/kotlinc.txt >>"$out/mvn.log" 2>&1 || { cat "$out/mvn.log"; exit 1; }
cp="$(cat $out/cp.txt):target/classes"
java -Xmx6g -cp "$(cat $out/kotlinc.txt)" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect \
  -Xallow-kotlin-package -jvm-target 17 -nowarn -cp "$cp" -d "$out/kt" src/main/java stubs target/generated-sources/r \
  >"$out/kotlin.log" 2>&1
{ find src/main/java stubs -name '*.java' 2>/dev/null; find target/generated-sources/r -name '*.java'; } > "$out/files.txt"
javac -J-Xmx6g -proc:none -nowarn -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW -encoding UTF-8 --release 17 \
  -cp "$cp:$out/kt" -d "$out/java" @"$out/files.txt" >"$out/javac.log" 2>&1
python3 - "$out" <<'PY'
import collections, re, sys
out = sys.argv[1]
def folder(path):
    path = re.sub(r'^.*?(src/main/java/|stubs/)', r'\1', path)
    parts = path.split('/')
    root = 'stubs' if parts[0] == 'stubs' else None
    rel = parts[1:] if root else parts[3:]
    depth = 2 if rel[0] in ('com', 'in', 'io', 'androidx', 'android', 'kotlin') else 1
    return (root + '/' if root else '') + '/'.join(rel[:min(depth, len(rel) - 1)])
counts = collections.defaultdict(lambda: [0, 0])
for i, log in enumerate(('kotlin.log', 'javac.log')):
    for line in open(f'{out}/{log}', errors='replace'):
        m = re.match(r'^(?:e: file://)?(\S+?\.(?:kt|java)):\d+(?::\d+)?: error: ', line)
        if m:
            counts[folder(m.group(1))][i] += 1
print(f'{"folder":40} {"kotlin":>7} {"java":>7}')
for k in sorted(counts):
    print(f'{k:40} {counts[k][0]:>7} {counts[k][1]:>7}')
print(f'{"total":40} {sum(c[0] for c in counts.values()):>7} {sum(c[1] for c in counts.values()):>7}')
PY
