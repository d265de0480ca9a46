#!/usr/bin/env bash
# Resources for the Maven build (exec-maven-plugin runs it in generate-sources):
#   aapt v1 (Debian) compiles src/main/res + the res/ of every AAR on the test class path into ONE resource
#   table, target/android/resources.ap_, and writes R.java for the app package and (--extra-packages) for
#   every library package that has resources, all with the same ids, into target/generated-sources/r.
#   It also writes target/test-classes/com/android/tools/test_config.properties for Robolectric's
#   binary-resources mode.
# usage: scripts/android-res.sh <module dir> <file with the ':'-separated test class path>
set -euo pipefail
SELF=$(cd "$(dirname "$0")" && pwd)/$(basename "$0")
cd "$1"
CP_FILE=$2
SRC=$(cd .. && pwd)/src/main   # the sources stand at the project root, the module builds them
APP_PKG=$(grep -o 'package="[^"]*"' $SRC/AndroidManifest.xml | head -1 | cut -d'"' -f2)
FW=/usr/share/android-framework-res/framework-res.apk
OUT=$PWD/target/android
GEN=$PWD/target/generated-sources/r
TESTCFG=$PWD/target/test-classes/com/android/tools/test_config.properties
mkdir -p "$OUT" "$GEN" "$(dirname "$TESTCFG")"
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "aapt/framework-res missing: run scripts/android-deps.sh"; exit 1; }

# nothing to do when neither the class path nor our res/, assets/, manifest (nor this script) changed
KEY=$( { cat "$CP_FILE" "$SELF" $SRC/AndroidManifest.xml
         { find $SRC/res $SRC/assets -type f -printf '%P %T@ %s\n' 2>/dev/null || true; } | sort; } | sha1sum | cut -c1-16)
if [ -f "$OUT/key" ] && [ "$(cat "$OUT/key")" = "$KEY" ] && [ -f "$OUT/resources.ap_" ] && [ -f "$TESTCFG" ] \
   && [ -f "$GEN/${APP_PKG//.//}/R.java" ]; then
  echo "[android-res] up to date"; exit 0
fi

# --- gather: the app's res first (first -S wins on duplicates), then each AAR's res, assets, package -------
rm -rf "$OUT/aars" "$OUT/app-res" "$OUT/assets"; mkdir -p "$OUT/aars" "$OUT/assets"
cp -r $SRC/res "$OUT/app-res"          # a copy: the fix-ups below must not touch the sources
[ -d $SRC/assets ] && cp -r $SRC/assets/. "$OUT/assets/"
RES=("$OUT/app-res"); PKGS=()
for jar in $(tr ':' '\n' <"$CP_FILE"); do
  aar=${jar%.jar}.aar
  [ -f "$aar" ] || continue
  dir=$OUT/aars/$(basename "${jar%.jar}")
  mkdir -p "$dir"
  unzip -q -o "$aar" 'res/*' 'AndroidManifest.xml' 'R.txt' 'assets/*' -d "$dir" 2>/dev/null || true
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES+=("$dir/res")
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$OUT/assets/"
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" 2>/dev/null | head -1 | cut -d'"' -f2 || true)
  # an R class only for libraries with resource symbols (empty R.txt: the code uses no R; KMP "anchor" AARs)
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && { [ -s "$dir/R.txt" ] || { [ ! -f "$dir/R.txt" ] && [ -d "$dir/res" ]; }; }; then
    PKGS+=("$pkg")
  fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd: -)

# --- aapt2-only syntax -> aapt v1 syntax ------------------------------------------------------------
xml_with() { grep -rlZ --include='*.xml' -E "$1" "${RES[@]}" 2>/dev/null || true; }
# <id name="x"/>  ->  <item type="id" name="x"/>
xml_with '<id name=' | xargs -0 -r perl -0pi -e 's#<id\s+name="([^"]*)"\s*(/>|>\s*</id>)#<item type="id" name="$1"/>#g'
# "@id/x" used before/without "@+id/x" in layouts etc.: aapt v1 wants "@+id/x"
xml_with '"@id/' | { grep -zv '/values' || true; } | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
# <attr format="float" name="android:alpha"/> in a declare-styleable: aapt v1 reads it as a redefinition
xml_with '<attr [^>]*name="android:' | xargs -0 -r sed -i -E \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g'
# <dimen name="x">30%</dimen>: aapt v1 takes a fraction only as <item type="dimen" format="fraction">
xml_with '<dimen name="[^"]+">[-0-9.]+%p?</dimen>' | xargs -0 -r sed -i -E \
  's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
# <macro name="m">value</macro> (aapt2 compile-time alias): inline every @macro/m, then drop the definitions
{ grep -rh --include='*.xml' -oE '<macro name="[^"]+">[^<]*</macro>' "${RES[@]}" || true; } |
  sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#\1\t\2#' | sort -u >"$OUT/macros.tsv"
if [ -s "$OUT/macros.tsv" ]; then
  awk -F'\t' '{ v=$2; gsub(/[\\&#]/, "\\\\&", v); printf "s#@macro/%s([^a-zA-Z0-9_.]|$)#%s\\1#g\n", $1, v }' "$OUT/macros.tsv" >"$OUT/macros.sed"
  for pass in 1 2; do xml_with '@macro/' | xargs -0 -r sed -i -E -f "$OUT/macros.sed"; done
  xml_with '<macro ' | xargs -0 -r sed -i -E 's#<macro name="[^"]+">[^<]*</macro>##g'
  echo "[android-res] inlined $(wc -l <"$OUT/macros.tsv") <macro> resources"
fi

# --- aapt v1 -------------------------------------------------------------------------------------------
# framework-res.apk is API 29: android: attributes newer than that (android:lStar, ...) are removed where
# aapt reports them (list in target/android/dropped-attrs.txt), and --max-res-version 29 skips -v30+ dirs,
# which use newer framework resources (e.g. @android:color/system_neutral1_600); their fallbacks remain.
strip_attr() {   # perl (Debian's essential perl-base) because <item> elements may span lines
  local a=$1
  xml_with "android:$a\\b" | xargs -0 -r perl -0pi -e \
    "s#<attr name=\"android:$a\"\\s*/>##g; s#<item name=\"android:$a\"\\s*>.*?</item>##gs; s#\\s+android:$a=\"[^\"]*\"##g"
}
S_ARGS=(); for r in "${RES[@]}"; do S_ARGS+=(-S "$r"); done
: >"$OUT/dropped-attrs.txt"
for round in $(seq 1 15); do
  rm -rf "$GEN"; mkdir -p "$GEN"
  if aapt package -f -m --auto-add-overlay --no-version-vectors --max-res-version 29 \
      -M "$SRC/AndroidManifest.xml" "${S_ARGS[@]}" -A "$OUT/assets" \
      -I "$FW" -J "$GEN" --extra-packages "$EXTRA" \
      --output-text-symbols "$OUT" -F "$OUT/resources.ap_" >"$OUT/aapt.log" 2>&1; then
    break
  fi
  bad=$( { grep -oE "unable to find attribute android:[A-Za-z_]+|No resource identifier found for attribute '[A-Za-z_]+' in package 'android'|Style contains key with bad entry: android:[A-Za-z_]+|No resource found that matches the given name: attr 'android:[A-Za-z_]+'" "$OUT/aapt.log" || true; } |
        sed -E "s/.*android:([A-Za-z_]+).*/\1/; s/.*attribute '([A-Za-z_]+)'.*/\1/" | sort -u)
  if [ -z "$bad" ] || [ "$round" -eq 15 ]; then grep -v '^max res' "$OUT/aapt.log"; exit 1; fi
  for a in $bad; do strip_attr "$a"; grep -qx "$a" "$OUT/dropped-attrs.txt" || echo "$a" >>"$OUT/dropped-attrs.txt"; done
done
[ -s "$OUT/dropped-attrs.txt" ] && echo "[android-res] dropped android attrs unknown to aapt v1: $(paste -sd' ' "$OUT/dropped-attrs.txt")"
# aapt's javadoc makes each R.java megabytes big (Material Components: 104 MB -> 24 MB, javac 16 s -> 8 s)
find "$GEN" -name R.java -print0 | xargs -0 -r perl -0pi -e 's#/\*\*.*?\*/\s*##gs'

# --- Robolectric binary resources --------------------------------------------------------------------
cat >"$TESTCFG" <<EOF
android_merged_manifest=$SRC/AndroidManifest.xml
android_merged_assets=$OUT/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
EOF
echo "$KEY" >"$OUT/key"
echo "[android-res] ${#RES[@]} res dirs -> resources.ap_; R for $APP_PKG + $(echo "$EXTRA" | tr ':' '\n' | grep -c .) library packages"
