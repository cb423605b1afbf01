#!/usr/bin/env perl
# One-off helper: turns hand-written R$<type>.java files (fields "public static int NAME = VALUE;")
# into a res/values/public.xml that pins the same ids with aapt2.
# Usage: perl tools/rjava-to-public.pl <dir with R$*.java> [res dir ...] > src/main/res/values/public.xml
# Style fields use '_' where the resource name may have '.', so style names are looked up in the
# given res dirs (and AAR res dirs, e.g. target/aar/main/*/res); unmatched ones get '_' -> '.'
# and a comment to check by hand. R$styleable is skipped: aapt2 derives it from the attr ids.
use strict;
use warnings;

my ($rdir, @resdirs) = @ARGV;
die "usage: $0 <dir with R\$*.java> [res dir ...]\n" unless $rdir && -d $rdir;

my %styles;    # "Foo_Bar" -> "Foo.Bar"
my %defined;   # "type/name" of every resource that the res dirs define: only those are pinned
my %arrays = map { $_ => 1 } qw(array string-array integer-array);
for my $res (@resdirs) {
  for my $f (split /\n/, `find "$res" -mindepth 2 -maxdepth 2 -type f 2>/dev/null`) {
    my ($dir, $file) = $f =~ m{/([^/]+)/([^/]+)$};
    (my $type = $dir) =~ s/-.*//;
    open my $h, '<', $f or next;
    local $/;
    my $t = <$h> // '';
    close $h;
    $defined{"id/$1"} = 1 while $t =~ /\@\+id\/(\w+)/g;
    if ($type eq 'values') {
      while ($t =~ /<(\w[\w-]*)\s+(?:[^>]*?\s)?name="([^"]+)"([^>]*)>/g) {
        my ($tag, $name, $rest) = ($1, $2, $3);
        next if $name =~ /^android:/;
        $tag = $1 if $tag eq 'item' && $rest =~ /type="(\w+)"/;
        $tag = 'array' if $arrays{$tag};
        $tag = 'styleable' if $tag eq 'declare-styleable';
        (my $n = $name) =~ s/\./_/g;
        $defined{"$tag/$n"} = 1;
      }
    } else {
      (my $n = $file) =~ s/\..*//;
      $defined{"$type/$n"} = 1;
    }
  }

  for my $f (split /\n/, `find "$res" -path '*values*' -name '*.xml' 2>/dev/null`) {
    open my $h, '<', $f or next;
    local $/;
    my $t = <$h>;
    close $h;
    while ($t =~ /<style\s+name="([^"]+)"/g) { my $n = $1; (my $k = $n) =~ s/\./_/g; $styles{$k} = $n; }
  }
}

print qq{<?xml version="1.0" encoding="utf-8"?>\n<!-- Generated from $rdir/R\$*.java by tools/rjava-to-public.pl -->\n<resources>\n};
for my $f (sort glob("$rdir/R\\\$*.java")) {
  my ($type) = $f =~ /R\$(\w+)\.java$/;
  next if $type eq 'styleable';
  open my $h, '<', $f or die "$f: $!";
  local $/;
  my $t = <$h>;
  close $h;
  while ($t =~ /public\s+static\s+(?:final\s+)?int\s+(\w+)\s*=\s*(-?\w+)\s*;/g) {
    my ($name, $v) = ($1, $2);
    my $id = $v =~ /^0x/i ? hex($v) : $v;
    $id += 2**32 if $id < 0;
    next unless $defined{"$type/$name"};
    my $note = '';
    if ($type eq 'style') {
      if (exists $styles{$name}) { $name = $styles{$name}; }
      elsif ($name =~ /_/) { $name =~ s/_/./g; $note = ' <!-- CHECK: style name guessed -->'; }
    }
    printf qq{    <public type="%s" name="%s" id="0x%08x" />%s\n}, $type, $name, $id, $note;
  }
}
print "</resources>\n";
