#!/usr/bin/env bash
# Turns the AARs that Maven copied to target/aar-files/{main,all} into things a plain
# Maven build can use, then compiles the Android resources with aapt2:
#   * classes.jar + libs/*.jar of every main AAR  -> unpacked into target/classes
#   * classes.jar + libs/*.jar of test-only AARs  -> unpacked into target/test-classes
#   * res/ of every main AAR + src/main/res        -> aapt2 compile + link (AARs as overlays,
#       the app last so it wins), against target/android/android-platform.jar (android-all 14)
#       -> target/android/resources.ap_ (resources.arsc + compiled XML + manifest [+ assets])
#       -> target/generated-sources/aapt/<app pkg>/R.java (ids of src/main/res/values/public.xml
#          are honoured) and one R.java per AAR package with that AAR's R.txt symbols
#   * target/test-classes/com/android/tools/test_config.properties for Robolectric
# Needs: aapt2 (Debian package "aapt"), perl, unzip (else the JDK's jar tool).
# Usage: tools/android-prepare.sh <project basedir> <project build dir>   (mvn runs it)
set -euo pipefail

BASE=$(cd "${1:?basedir}" && pwd)
OUT=${2:?build dir}
mkdir -p "$OUT"
OUT=$(cd "$OUT" && pwd)

AAPT2=${AAPT2:-aapt2}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-$OUT/android/android-platform.jar}
MANIFEST=${ANDROID_MANIFEST:-$BASE/src/main/AndroidManifest.xml}
APP_RES=${ANDROID_RES:-$BASE/src/main/res}
APP_ASSETS=${ANDROID_ASSETS:-$BASE/src/main/assets}
MIN_SDK=${ANDROID_MIN_SDK:-21}

command -v "$AAPT2" >/dev/null || { echo "android-prepare: $AAPT2 not found (apt-get install aapt)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-prepare: $FRAMEWORK_RES missing (run through mvn: maven-dependency-plugin copies it)" >&2; exit 1; }

extract() { # zip dest [unzip args...]
  local zip=$1 dest=$2; shift 2
  mkdir -p "$dest"
  if command -v unzip >/dev/null; then
    unzip -qq -o "$zip" "$@" -d "$dest"
  else
    (cd "$dest" && jar xf "$zip" "$@")
  fi
}

# ---- 0. the sources in the build: src/main/java less tools/left-out.txt and the R$*.java id tables -----
SRC=$OUT/build-src
rm -rf "$SRC" && mkdir -p "$SRC"
(cd "$BASE/src/main/java" && find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort) > "$OUT/all-sources.txt"
{ grep -v '^#' "${LEFT_OUT:-$BASE/tools/left-out.txt}" || true; } | sed '/^$/d' | sort > "$OUT/left-out.txt"
comm -23 "$OUT/all-sources.txt" "$OUT/left-out.txt" | { grep -v '^com/nb13/ht/R\$' || true; } > "$OUT/in-build.txt"
(cd "$BASE/src/main/java" && tar cf - -T "$OUT/in-build.txt") | (cd "$SRC" && tar xf -)

# ---- 1. explode AARs, unpack their classes onto the class path ------------------------------
EXPLODED=$OUT/aar
mkdir -p "$EXPLODED/main" "$EXPLODED/test" "$OUT/classes" "$OUT/test-classes"
main_names=()
for aar in "$OUT"/aar-files/main/*.aar; do
  [ -e "$aar" ] || continue
  main_names+=("$(basename "$aar" .aar)")
done

# Debian's aapt2 (Android 10) predates resource macros (<macro>, used by material >= 1.7):
# inline every @macro/NAME reference and drop the <macro> definitions.
inline_macros() { # res-dir
  local res=$1
  grep -rqs '<macro ' "$res" || return 0
  perl -e '
    use strict; use warnings;
    my ($res) = @ARGV; my %m;
    my @files = split /\n/, `find "$res" -name "*.xml"`;
    for my $f (@files) {
      open my $h, "<", $f or die; local $/; my $t = <$h>; close $h;
      while ($t =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs) { $m{$1} = $2; }
    }
    for (1..10) { for my $k (keys %m) { $m{$k} =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : "\@macro/$1"}ge; } }
    for my $f (@files) {
      open my $h, "<", $f or die; local $/; my $t = <$h>; close $h;
      my $o = $t;
      $t =~ s{[ \t]*<macro\s+name="[^"]+"\s*>.*?</macro>[ \t]*\n?}{}gs;
      $t =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $m{$1} ? $m{$1} : die "unknown macro $1 in $f\n"}ge;
      if ($t ne $o) { open my $w, ">", $f or die; print $w $t; close $w; }
    }' "$res"
}

explode() { # aar-file scope classes-dir
  local aar=$1 scope=$2 classes=$3 name d
  name=$(basename "$aar" .aar)
  d=$EXPLODED/$scope/$name
  if [ ! -f "$d/.stamp" ] || [ "$aar" -nt "$d/.stamp" ] || [ ! -d "$classes" ]; then
    rm -rf "$d"
    extract "$aar" "$d"
    [ -d "$d/res" ] && inline_macros "$d/res"
    # With public.xml pins this aapt2 crashes on an @android:drawable reference in a layout (androidx.media's
    # pre-API-21 notification cancel button, the classics footer's tools:src): drop that attribute, not its line
    [ -d "$d/res/layout" ] && { grep -rlZ '@android:drawable/' "$d/res/layout" || true; } | xargs -0 -r sed -i 's|[[:space:]]*[[:alnum:]:_]*="@android:drawable/[^"]*"||'
    if [ -f "$d/classes.jar" ]; then extract "$d/classes.jar" "$classes" -x 'META-INF/MANIFEST.MF'; fi
    for j in "$d"/libs/*.jar; do
      [ -e "$j" ] && extract "$j" "$classes" -x 'META-INF/MANIFEST.MF'
    done
    touch "$d/.stamp"
  fi
}

for n in "${main_names[@]}"; do explode "$OUT/aar-files/main/$n.aar" main "$OUT/classes"; done
for aar in "$OUT"/aar-files/all/*.aar; do
  [ -e "$aar" ] || continue
  n=$(basename "$aar" .aar)
  [ -e "$OUT/aar-files/main/$n.aar" ] && continue        # already on the main class path
  explode "$aar" test "$OUT/test-classes"
done

# ---- 2. compile resources ------------------------------------------------------------------
ANDROID=$OUT/android
FLAT=$ANDROID/flat
GEN=$OUT/generated-sources/aapt
rm -rf "$FLAT" "$GEN" && mkdir -p "$FLAT" "$GEN"

overlays=()   # lowest priority first: libraries, then the app
librs=()      # package=R.txt of every AAR, for its own R class
for n in "${main_names[@]}"; do
  d=$EXPLODED/main/$n
  if [ -f "$d/AndroidManifest.xml" ] && [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    [ -n "$pkg" ] && librs+=("$pkg=$d/R.txt")
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    "$AAPT2" compile --dir "$d/res" -o "$FLAT/$n.zip"
    overlays+=(-R "$FLAT/$n.zip")
  fi
done
if [ -d "$APP_RES" ]; then
  if grep -rqs '<macro ' "$APP_RES"; then
    echo "android-prepare: <macro> in $APP_RES is not supported by this aapt2" >&2; exit 1
  fi
  "$AAPT2" compile --dir "$APP_RES" -o "$FLAT/app.zip"
  overlays+=(-R "$FLAT/app.zip")
fi

# R ids keep the values of src/main/java/com/nb13/ht/R$*.java: every resource that exists is pinned
PUB=$ANDROID/public-res
mkdir -p "$PUB/values"
perl "$BASE/tools/rjava-to-public.pl" "$BASE/src/main/java/com/nb13/ht" "$APP_RES" "$EXPLODED"/main/*/res > "$PUB/values/public.xml"
"$AAPT2" compile --dir "$PUB" -o "$FLAT/public.zip"
overlays+=(-R "$FLAT/public.zip")

app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -n1)
link_args=(link -o "$ANDROID/resources.ap_" -I "$FRAMEWORK_RES" --manifest "$MANIFEST"
  --java "$GEN" --output-text-symbols "$ANDROID/R.txt" --auto-add-overlay
  --min-sdk-version "$MIN_SDK" --no-version-vectors)
[ -d "$APP_ASSETS" ] && link_args+=(-A "$APP_ASSETS")
rm -f "$ANDROID/resources.ap_"
link_status=0
"$AAPT2" "${link_args[@]}" "${overlays[@]}" > "$ANDROID/link.log" 2>&1 || link_status=$?
# android-all 14's table has a chunk this aapt2 doesn't know; the warning is harmless
grep -v "Unknown chunk type '200'" "$ANDROID/link.log" >&2 || true
[ "$link_status" = 0 ] || { echo "android-prepare: aapt2 link failed ($link_status)" >&2; exit 1; }
cp "$MANIFEST" "$ANDROID/AndroidManifest.xml"

# Library R classes, like the Android Gradle plugin makes them: each AAR package gets the
# symbols of its own R.txt, with the final ids of the app's table.
perl -e '
  use strict; use warnings;
  my ($appR, $gen, $appPkg, @libs) = @ARGV;
  my (%val, %arr);
  open my $h, "<", $appR or die "$appR: $!";
  while (<$h>) {
    if (/^int\[\] styleable (\S+) \{(.*)\}/) { $arr{$1} = $2; }
    elsif (/^int (\S+) (\S+) (\S+)/) { $val{"$1 $2"} = $3; }
  }
  close $h;
  my %bypkg;
  for my $l (@libs) { my ($p, $f) = split /=/, $l, 2; push @{$bypkg{$p}}, $f; }
  for my $pkg (sort keys %bypkg) {
    next if $pkg eq $appPkg;
    my (%cls, %seen);
    for my $f (@{$bypkg{$pkg}}) {
      open my $r, "<", $f or die "$f: $!";
      while (<$r>) {
        if (/^int\[\] styleable (\S+) /) {
          next if $seen{"a $1"}++ or !exists $arr{$1};
          push @{$cls{styleable}}, "public static final int[] $1 = {$arr{$1}};";
        } elsif (/^int (\S+) (\S+) /) {
          next if $seen{"$1 $2"}++ or !exists $val{"$1 $2"};
          push @{$cls{$1}}, "public static final int $2 = " . $val{"$1 $2"} . ";";
        }
      }
      close $r;
    }
    (my $dir = $pkg) =~ s{\.}{/}g; $dir = "$gen/$dir";
    system("mkdir", "-p", $dir) == 0 or die;
    open my $o, ">", "$dir/R.java" or die;
    print $o "/* Generated by tools/android-prepare.sh from R.txt files. Do not edit. */\npackage $pkg;\n\npublic final class R {\n  private R() {}\n";
    for my $t (sort keys %cls) {
      print $o "  public static final class $t {\n    private $t() {}\n";
      print $o "    $_\n" for @{$cls{$t}};
      print $o "  }\n";
    }
    print $o "}\n";
    close $o;
  }
' "$ANDROID/R.txt" "$GEN" "$app_pkg" "${librs[@]}"

# ---- 3. tell Robolectric where the resources are --------------------------------------------
mkdir -p "$OUT/test-classes/com/android/tools"
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$ANDROID/AndroidManifest.xml
android_resource_apk=$ANDROID/resources.ap_
android_custom_package=$app_pkg
EOF
echo "android-prepare: ${#main_names[@]} AARs, $(( ${#overlays[@]} / 2 )) resource sets, R for $app_pkg + ${#librs[@]} library R.txt"
