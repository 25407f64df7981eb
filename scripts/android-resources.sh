#!/usr/bin/env bash
# Run by exec-maven-plugin (generate-sources): $1 basedir, $2 target dir, $3 extra R packages (a:b:c).
# Unpacks the AARs listed in target/aar/aars*.txt, merges their classes.jar into target/(test-)classes,
# runs aapt v1 -> target/generated-sources/r/**/R.java + target/android/resources.ap_ (for Robolectric).
set -euo pipefail
base=$1; target=$2; extra=${3:-}
fw=/usr/share/android-framework-res/framework-res.apk
manifest=$base/src/main/AndroidManifest.xml
res=$base/src/main/res
assets=$base/src/main/assets
aardir=$target/aar
rdir=$target/generated-sources/r
out=$target/android

command -v aapt >/dev/null && [ -f "$fw" ] || {
  echo "aapt or $fw missing: run scripts/install-android-tools.sh (apt-get install aapt android-framework-res)" >&2
  exit 1
}

list() { [ -s "$1" ] && tr ':' '\n' < "$1" | grep . || true; }
mapfile -t main_aars < <(list "$aardir/aars.txt")
mapfile -t all_aars < <(list "$aardir/aars-test.txt")

unpack() {  # $1 aar -> prints its directory
  local d=$aardir/$(basename "$1" .aar)
  if [ ! -f "$d/.unpacked" ] || [ "$1" -nt "$d/.unpacked" ]; then
    rm -rf "$d"; mkdir -p "$d"
    unzip -q -o "$1" -d "$d"
    # aapt2-only syntax aapt v1 rejects: <id name=../>, format= on android: attrs, @id/x before @+id/x
    [ -d "$d/res" ] && find "$d/res" -name '*.xml' -exec perl -pi -e '
      s#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g;
      s#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="$1"#g;
      s#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="$1"#g;
      s#"\@id/#"\@+id/#g;' {} +
    touch "$d/.unpacked"
  fi
  echo "$d"
}
merge_classes() {  # $1 unpacked aar dir, $2 output dir
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$2"
  done
  rm -rf "$2/module-info.class" "$2/META-INF/versions"   # JPMS bits of newer AndroidX jars
  return 0
}

mkdir -p "$target/classes" "$target/test-classes" "$out"
stamp=$(cat "$aardir/aars.txt" "$aardir/aars-test.txt" 2>/dev/null | md5sum)
merged=$(cat "$target/classes/.aar-classes" 2>/dev/null || true)
libres=() pkgs=()
for aar in "${main_aars[@]}"; do
  d=$(unpack "$aar")
  [ "$stamp" = "$merged" ] || merge_classes "$d" "$target/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then libres+=(-S "$d/res"); fi
  # AAR code reads <its package>.R at run time
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "${all_aars[@]}"; do
  case " ${main_aars[*]} " in *" $aar "*) continue;; esac
  d=$(unpack "$aar")
  [ "$stamp" = "$merged" ] || merge_classes "$d" "$target/test-classes"
done
echo "$stamp" > "$target/classes/.aar-classes"

[ -n "$extra" ] && pkgs+=(${extra//:/ })
extra_pkgs=$(IFS=:; echo "${pkgs[*]}")

# skip aapt when no input is newer than the apk
inputs=("$manifest" "$res" "$aardir/aars.txt" "$base/pom.xml" "${BASH_SOURCE[0]}")
[ -d "$assets" ] && inputs+=("$assets")
if [ -f "$out/resources.ap_" ] && [ -d "$rdir" ] && \
   [ -z "$(find "${inputs[@]}" -newer "$out/resources.ap_" -print -quit 2>/dev/null)" ]; then
  echo "aapt: up to date"; exit 0
fi

args=(package -f -m --auto-add-overlay --no-version-vectors
      -M "$manifest" -S "$res" "${libres[@]}" -I "$fw"
      -J "$rdir" -F "$out/resources.ap_")
[ -d "$assets" ] && args+=(-A "$assets")
[ -n "$extra_pkgs" ] && args+=(--extra-packages "$extra_pkgs")
rm -rf "$rdir"; mkdir -p "$rdir"
aapt "${args[@]}"
# strip aapt's javadoc (~2 MB per R.java)
find "$rdir" -name R.java -exec perl -0pi -e 's#/\*.*?\*/##gs; s#\n\s*\n#\n#g' {} +
echo "aapt: $(find "$rdir" -name R.java | wc -l) R classes, $(( ${#libres[@]} / 2 )) library res dirs," \
     "$(( ${#all_aars[@]} - ${#main_aars[@]} )) test-only AARs -> $out/resources.ap_"
