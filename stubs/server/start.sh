#!/usr/bin/env bash
# Starts the server stand-in in the background on port 8765 (the app's server_base_url), unless it
# already answers there; waits until it does.
cd "$(dirname "$0")/../.."
port=8765
up() { (exec 3<>/dev/tcp/127.0.0.1/$port) 2>/dev/null; }
if ! up; then
  nohup java stubs/server/Server.java $port stubs/server/data > target-server.log 2>&1 &
  for _ in $(seq 1 60); do up && break; sleep 0.5; done
fi
up || { echo "server stand-in did not start"; cat target-server.log; exit 1; }
