-- Prosody for the messenger on this machine: loopback only, no TLS, in-band registration on.
-- Started by prosody/start.sh; data, log and pid go to /tmp/prosody.
run_as_root = true
certificates = "/etc/prosody/certs"
pidfile = "/tmp/prosody/prosody.pid"
data_path = "/tmp/prosody/data"
log = { info = "/tmp/prosody/prosody.log" }

interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
s2s_ports = { }
component_ports = { }

modules_enabled = { "roster", "saslauth", "disco", "register", "ping", "posix" }
modules_disabled = { "s2s", "tls" }

authentication = "internal_plain"
storage = "internal"
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
allow_registration = true

VirtualHost "localhost"

Component "conference.localhost" "muc"
