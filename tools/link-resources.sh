#!/usr/bin/env bash
# Links src/main/res and the AARs' res with Debian's aapt (Android 10's) into the resource apk that Robolectric
# loads, and writes R.java for the app's packages and each AAR's package. The ids that the given R
# classes give stay: a first pass lists the defined resources, tools/pin-ids.py pins those ids in a public.xml,
# the second pass links with it.
# Usage: link-resources.sh SRC_MAIN AARS_DIR OUT_DIR R_DIR
set -euo pipefail
main=$1 aars=$2 out=$3 rdir=$4
tools=$(cd "$(dirname "$0")" && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
# The app's packages that have R classes: the manifest's, and those that the code imports R from.
app_packages=$(cat "$tools/r-packages.txt")

# The AARs' res, rewritten where Android 10's aapt can't read them (tools/clean-aar-res.py).
mkdir -p "$out/aar-res"
res_args=() packages=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$dir/res" ] || continue
  copy="$out/aar-res/$name"
  if [ ! -f "$copy.stamp" ] || [ "$dir/.stamp" -nt "$copy.stamp" ]; then
    rm -rf "$copy"; cp -r "$dir/res" "$copy"
    touch "$copy.stamp"
    changed=1
  fi
  res_args+=(-S "$copy")
done
[ -n "${changed:-}" ] && python3 "$tools/clean-aar-res.py" "$out"/aar-res/*/
extra=$(printf '%s\n' $app_packages "${packages[@]}" | grep -v '^com.briretia.paylater$' | sort -u | paste -sd: -)

link() { # $1: extra res dir or empty; then aapt's output options
  local pinned=$1; shift
  aapt package -f --auto-add-overlay --no-version-vectors -M "$main/AndroidManifest.xml" -I "$framework" \
    ${pinned:+-S "$pinned"} -S "$main/res" "${res_args[@]}" --extra-packages "$extra" "$@"
}
mkdir -p "$out/symbols" "$out/pinned-res/values" "$rdir"
link "" -J "$out/symbols" --output-text-symbols "$out/symbols" -F "$out/unpinned.ap_" >/dev/null
python3 "$tools/pin-ids.py" "$main/java" "$out/symbols/R.txt" "$out/pinned-res/values/public.xml"
rm -rf "$rdir"; mkdir -p "$rdir"
link "$out/pinned-res" -m -J "$rdir" -F "$out/resources.ap_"
python3 "$tools/restore-platform-attrs.py" "$rdir" "$aars"/*/
