#!/usr/bin/env bash
# Resource step of the plain-Maven Android build (run by exec-maven-plugin at generate-sources).
#
#   bash build-tools/aapt.sh BASEDIR CPFILE APP_PACKAGE
#
# CPFILE is the class path written by maven-dependency-plugin:build-classpath (includeScope test).
# Every AAR on it appears as .../X-V.aar-classes.jar (see build-tools/aar-ext) with the AAR unpacked
# beside it in X-V.aar-unpacked/. Each AAR's res/ is copied to target/aapt/libres/<n>/ and rewritten
# for aapt 1 / API 29 by aar-res-fix.py; then Debian's aapt compiles app + library resources into
# target/aapt/resources.ap_ and writes the app's R.java (all ids) into target/generated-sources/aapt.
# Every library whose AAR has a non-empty R.txt gets an R class of its own package with the same ids,
# holding only the symbols of its R.txt (what its classes can reference): aapt --extra-packages
# would write the full R for each of ~90 packages (70 MB of Java, +10 s javac); AAPT_FULL_R=1 does
# that instead. Finally Robolectric's com/android/tools/test_config.properties is written under
# target/generated-test-resources/aapt. Library manifests are not merged (aapt 1 has no merger).
set -euo pipefail

BASEDIR=$(cd "$1" && pwd)
CPFILE=$2
APP_PACKAGE=$3
HERE=$(cd "$(dirname "${BASH_SOURCE[0]}")" && pwd)
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

TARGET=$BASEDIR/target
OUT=$TARGET/aapt
GEN=$TARGET/generated-sources/aapt
TESTRES=$TARGET/generated-test-resources/aapt
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets

command -v "$AAPT" >/dev/null || { echo "aapt.sh: '$AAPT' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "aapt.sh: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }
[ -f "$MANIFEST" ] || { echo "aapt.sh: $MANIFEST missing" >&2; exit 1; }

# Skip the whole step when nothing it reads has changed since the last run.
stamp=$( { cat "$CPFILE"; echo "$APP_PACKAGE ${AAPT_FULL_R:-0}"; cat "$MANIFEST" "$HERE/aapt.sh" "$HERE/aar-res-fix.py";
           for d in "$APP_RES" "$APP_ASSETS"; do [ -d "$d" ] && find "$d" -type f -printf '%P %s %T@\n' | sort; done; true
         } | sha256sum | cut -d' ' -f1)
if [ -f "$OUT/stamp" ] && [ "$(cat "$OUT/stamp")" = "$stamp" ] && [ -f "$OUT/resources.ap_" ] \
   && [ -d "$GEN" ] && [ -f "$TESTRES/com/android/tools/test_config.properties" ]; then
  echo "aapt.sh: resources up to date"
  exit 0
fi

rm -rf "$OUT" "$GEN" "$TESTRES"
mkdir -p "$OUT/libres" "$GEN" "$TESTRES/com/android/tools"

# aapt 1 needs package= in the manifest (Gradle-style manifests may leave it to the build).
manifest=$MANIFEST
manifest_package() { tr '\n\r\t' '   ' < "$1" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p'; }
if [ -z "$(manifest_package "$MANIFEST")" ]; then
  manifest=$OUT/AndroidManifest.xml
  sed "0,/<manifest/s//<manifest package=\"$APP_PACKAGE\"/" "$MANIFEST" > "$manifest"
fi

# Collect library res dirs and R packages from the unpacked AARs, in class path order.
res_args=()
libres=()
packages=()
rtxt=()
n=0
IFS=: read -r -a entries < "$CPFILE" || true   # no trailing newline
for entry in "${entries[@]}"; do
  case "$entry" in *.aar-classes.jar) ;; *) continue ;; esac
  aar=${entry%-classes.jar}-unpacked
  if [ ! -d "$aar" ]; then echo "aapt.sh: warning: $aar missing" >&2; continue; fi
  has_res=false
  if [ -d "$aar/res" ] && [ -n "$(find "$aar/res" -mindepth 2 -type f -print -quit)" ]; then
    n=$((n + 1))
    cp -r "$aar/res" "$OUT/libres/$n"
    libres+=("$OUT/libres/$n")
    res_args+=(-S "$OUT/libres/$n")
    has_res=true
  fi
  # A library needs an R class if its R.txt lists symbols (its own or inherited resources);
  # one with resources but no R.txt at all gets every symbol.
  symbols=
  if [ -s "$aar/R.txt" ]; then symbols=$aar/R.txt; elif $has_res && [ ! -e "$aar/R.txt" ]; then symbols='*'; fi
  if [ -n "$symbols" ]; then
    pkg=$(manifest_package "$aar/AndroidManifest.xml")
    if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ]; then
      packages+=("$pkg")
      rtxt+=("$pkg=$symbols")
    fi
  fi
done

if [ ${#libres[@]} -gt 0 ]; then
  python3 "$HERE/aar-res-fix.py" "$FRAMEWORK_RES" "${libres[@]}"
fi

app_args=()
[ -d "$APP_RES" ] && app_args+=(-S "$APP_RES")
[ -d "$APP_ASSETS" ] && app_args+=(-A "$APP_ASSETS")
extra=$(printf '%s\n' "${packages[@]}" | awk 'NF && !seen[$0]++' | paste -sd: -)
extra_args=()
[ -n "$extra" ] && [ "${AAPT_FULL_R:-0}" = 1 ] && extra_args+=(--extra-packages "$extra")

"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -I "$FRAMEWORK_RES" \
  "${app_args[@]}" "${res_args[@]}" \
  -J "$GEN" "${extra_args[@]}" \
  --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_"

# Library R classes from the app's symbol table (target/aapt/R.txt), trimmed to each library's R.txt.
if [ ${#extra_args[@]} -eq 0 ] && [ ${#rtxt[@]} -gt 0 ]; then
  python3 - "$GEN" "$OUT/R.txt" "${rtxt[@]}" <<'PY'
import collections, os, sys
gen, app_rtxt, libs = sys.argv[1], sys.argv[2], sys.argv[3:]
def symbols(path):  # lines like: int id foo 0x7f0a0001 / int[] styleable Bar { 0x.., 0x.. }
    for line in open(path, encoding='utf-8'):
        parts = line.rstrip('\n').split(' ', 3)
        if len(parts) == 4:
            yield (parts[1], parts[2]), (parts[0], parts[3])
app = dict(symbols(app_rtxt))
wanted = collections.defaultdict(set)
for arg in libs:
    pkg, path = arg.split('=', 1)
    wanted[pkg].update(app if path == '*' else (key for key, _ in symbols(path)))
missing = 0
for pkg, keys in sorted(wanted.items()):
    by_type = collections.defaultdict(list)
    for key in sorted(keys):
        if key in app:
            by_type[key[0]].append((key[1],) + app[key])
        else:
            missing += 1  # dropped by aar-res-fix.py (e.g. API 30+ only): absent as with aapt
    out = ['/* Generated by build-tools/aapt.sh from target/aapt/R.txt. */', 'package %s;' % pkg, '',
           'public final class R {', '    private R() {}']
    for rtype in sorted(by_type):
        out.append('    public static final class %s {' % rtype)
        out.append('        private %s() {}' % rtype)
        out += ['        public static final %s %s = %s;' % (j, n, v) for n, j, v in by_type[rtype]]
        out.append('    }')
    out.append('}')
    d = os.path.join(gen, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w', encoding='utf-8') as f:
        f.write('\n'.join(out) + '\n')
print('aapt.sh: %d library R classes written (%d library symbols without a resource)' % (len(wanted), missing))
PY
fi

{
  echo "android_merged_manifest=$manifest"
  echo "android_resource_apk=$OUT/resources.ap_"
  [ -d "$APP_ASSETS" ] && echo "android_merged_assets=$APP_ASSETS"
  echo "android_custom_package=$APP_PACKAGE"
} > "$TESTRES/com/android/tools/test_config.properties"

echo "$stamp" > "$OUT/stamp"
echo "aapt.sh: ${#libres[@]} library res dirs, R for $APP_PACKAGE + $(printf '%s' "$extra" | tr ':' '\n' | grep -c . || true) library packages"
