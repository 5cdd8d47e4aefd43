#!/usr/bin/env bash
# Link app + AAR resources with Debian's aapt (v1) against the API-29 framework-res.apk.
# Usage: build/aapt.sh [framework-res.apk] [build dir] [source roots that are compiled, ":"-separated]
# Output: <build dir>/resources.ap_ (for Robolectric's binary resources mode, via
# com/android/tools/test_config.properties) and R classes with the same ids as the .ap_:
# library R classes the sources don't hold -> <build dir>/generated-sources/aapt (main);
# R classes that stand hand-written in the sources (the app's among them) ->
# <build dir>/generated-test-sources/aapt, where they shadow the hand-written ones at test time.
set -euo pipefail
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
T=${2:-target}
AARS=$T/aars/main
GEN=$T/generated-test-sources/aapt
GEN_MAIN=$T/generated-sources/aapt
RAW=$T/aapt-r
IFS=: read -r -a SRC_ROOTS <<< "${3:-src/main/java:stubs}"
command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

# aapt v1 cannot read some aapt2-era values: rewrite them in the exploded AARs (idempotent)
#  - <id name="x"/>                       -> <item type="id" name="x"/>
#  - <attr format=".." name="android:x"/> inside a declare-styleable -> <attr name="android:x"/>, once
sanitize() {
  awk '
    /<declare-styleable/ { inS = 1; split("", seen) }
    /<\/declare-styleable>/ { inS = 0 }
    {
      gsub(/<id name="/, "<item type=\"id\" name=\"")
      if (inS && match($0, /<attr [^>]*name="android:[^"]*"[^>]*\/>/)) {
        a = substr($0, RSTART, RLENGTH)
        match(a, /name="android:[^"]*"/); n = substr(a, RSTART + 6, RLENGTH - 7)
        if (n in seen) next
        seen[n] = 1
        $0 = "        <attr name=\"" n "\"/>"
      }
      print
    }' "$1" > "$1.tmp" && mv "$1.tmp" "$1"
}
for f in "$AARS"/*/res/values*/*.xml; do sanitize "$f"; done
#  - core >= 1.7 declares android:lStar (API 31), which the API-29 framework-res lacks
sed -i '/<attr name="android:lStar"\/>/d' "$AARS"/*/res/values/values.xml
#  - forward references "@id/x" (aapt2 allows, aapt v1 needs the id declared first) -> "@+id/x"
find "$AARS"/*/res -path '*/values*' -prune -o -name '*.xml' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'


res_args=(-S src/main/res)
pkgs=()
for d in "$AARS"/*/; do
  d=${d%/}
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ -f "$d/R.txt" ] && [ -s "$d/R.txt" ] && pkgs+=("$p")
  fi
done
# packages whose R stands hand-written in the sources get an aapt R too (same ids as the .ap_)
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml | head -1)
while read -r r; do
  p=$(sed -n 's/^package \([^;]*\);.*/\1/p' "$r" | head -1)
  [ -n "$p" ] && [ "$p" != "$app_pkg" ] && pkgs+=("$p")
done < <(for d in "${SRC_ROOTS[@]}"; do [ -d "$d" ] && find "$d" -name R.java; done)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
asset_args=(); [ -d src/main/assets ] && asset_args=(-A src/main/assets)

rm -rf "$RAW" "$GEN" "$GEN_MAIN"; mkdir -p "$RAW" "$GEN" "$GEN_MAIN"
aapt package -f -m --auto-add-overlay --non-constant-id --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK" -F "$T/resources.ap_" -J "$RAW" --extra-packages "$extra"

# aapt v1 knows no "navigation" resource type: the app's navigation graphs stand in res/xml, and
# R.navigation names each of them with its xml id
app_r="$RAW/$(echo "$app_pkg" | tr . /)/R.java"
if [ -f "$app_r" ] && ! grep -q "class navigation " "$app_r"; then
  nav=$(awk '/static final class xml /{x=1} x && /^    }/{x=0} x && /int navigation_/' "$app_r")
  if [ -n "$nav" ]; then
    { sed '$d' "$app_r"; echo "    public static final class navigation {"; echo "$nav"; echo "    }"; echo "}"; } > "$app_r.tmp" && mv "$app_r.tmp" "$app_r"
  fi
fi
# core >= 1.7 reads R.styleable.ColorStateListItem_android_lStar, which the android:lStar line
# dropped above leaves out of every R: it names the same styleable's app-namespace lStar instead
find "$RAW" -name R.java | while read -r r; do
  grep -q "ColorStateListItem_android_lStar" "$r" ||
    sed -i 's/^\(\s*public static int ColorStateListItem_lStar = \)\([0-9]*\);/&\n        public static int ColorStateListItem_android_lStar = \2;/' "$r"
done

# An R that stands hand-written in the sources goes to test sources: compiled into test-classes,
# which precede classes on the test class path, so at test time it shadows the hand-written R
# whose aapt2-layout ids aapt v1 cannot reproduce (aapt v1 aborts "First type is not attr!"
# unless attr is type 0x01). Every other library R is compiled with the main code.
fields() { awk '/static (final )?class [a-z_]+/ { for (i=1;i<=NF;i++) if ($i=="class") c=$(i+1) }
                match($0, /static (final )?int(\[\])? [A-Za-z0-9_]+/) { n=substr($0,RSTART,RLENGTH); sub(/.* /,"",n); print c "." n }' "$1" | sort -u; }
( cd "$RAW" && find . -name R.java ) | while read -r f; do
  hand=""
  for d in "${SRC_ROOTS[@]}"; do [ -f "$d/$f" ] && hand="$d/$f"; done
  if [ -n "$hand" ]; then
    mkdir -p "$GEN/$(dirname "$f")" && cp "$RAW/$f" "$GEN/$f"
    # Report hand-written R fields that the linked resources do not have (NoSuchFieldError later)
    missing=$(comm -23 <(fields "$hand") <(fields "$RAW/$f"))
    [ -z "$missing" ] || echo "aapt.sh: WARNING ${hand} has $(echo "$missing" | wc -l) fields without a resource: $(echo $missing | cut -c1-400)" >&2
  else
    mkdir -p "$GEN_MAIN/$(dirname "$f")" && cp "$RAW/$f" "$GEN_MAIN/$f"
  fi
done
echo "aapt: $(find "$GEN" -name R.java | wc -l) R classes, $(( ${#res_args[@]} / 2 )) res dirs -> $T/resources.ap_"
