#!/usr/bin/env bash
# Stand-in for the site, which can't be had here: builds the stand-in game client into
# site/client/client.jar, then serves site/ on 127.0.0.1 (port 8000, or the first argument)
# with Python's static HTTP server.
set -eu
cd "$(dirname "$0")"
build=$(mktemp -d)
javac --release 8 -d "$build" client/StandInClient.java
# The launcher downloads again any client jar under 1289455 bytes, so this one carries
# uncompressed padding.
head -c 1300000 /dev/zero > "$build/padding.bin"
jar --create --no-compress --file site/client/client.jar --main-class StandInClient -C "$build" .
rm -rf "$build"
exec python3 -m http.server "${1:-8000}" --bind 127.0.0.1 --directory site
