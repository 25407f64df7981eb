#!/usr/bin/env bash
# Debian's aapt (v1) and framework-res.apk (API 29) for scripts/android-resources.sh; no-op when present.
set -euo pipefail
fw=/usr/share/android-framework-res/framework-res.apk
if command -v aapt >/dev/null && [ -f "$fw" ]; then exit 0; fi
sudo=; [ "$(id -u)" = 0 ] || sudo=sudo
export DEBIAN_FRONTEND=noninteractive
$sudo apt-get update -q
$sudo apt-get install -y -q aapt android-framework-res
