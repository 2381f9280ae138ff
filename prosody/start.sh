#!/bin/bash
# Starts Prosody (Debian's package) in the background with prosody/prosody.cfg.lua and waits
# until it takes connections on 127.0.0.1:5222. Run as root.
cd "$(dirname "$0")" || exit 1
CONFIG="$(pwd)/prosody.cfg.lua"
if ! command -v prosody >/dev/null 2>&1; then
	apt-get update && DEBIAN_FRONTEND=noninteractive apt-get install -y prosody || exit 1
fi
# the package's own service would hold the port with its own config
service prosody stop >/dev/null 2>&1
mkdir -p /tmp/prosody/data
if [ -f /tmp/prosody/prosody.pid ] && kill -0 "$(cat /tmp/prosody/prosody.pid)" 2>/dev/null; then
	echo "prosody already running"
	exit 0
fi
nohup prosody --config "$CONFIG" -F >/tmp/prosody/console.log 2>&1 &
for i in $(seq 1 30); do
	if (exec 3<>/dev/tcp/127.0.0.1/5222) 2>/dev/null; then
		echo "prosody listening on 127.0.0.1:5222"
		exit 0
	fi
	sleep 1
done
echo "prosody did not start, see /tmp/prosody/prosody.log and /tmp/prosody/console.log" >&2
exit 1
