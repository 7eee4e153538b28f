// Stand-in for the outside speed-test host the app names (setting `speedtest.server`): a small HTTP
// server on 127.0.0.1 that serves GET /<size>.iso (500k.iso = 500,000 bytes, 1M.iso = 1,000,000
// bytes; the path may come as an absolute URI) and reads and answers POST uploads of any size, one
// request per connection.
package speedserver;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpeedTestServer {
    private static final Pattern FILE = Pattern.compile("(?:http://[^/]*)?/(\\d+)([kM]?)\\.iso");
    private ServerSocket server;

    /** Listens on the given port (0 = any free one) and serves until stop(). */
    public SpeedTestServer start(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket client = server.accept();
                    Thread t = new Thread(() -> serve(client), "speed-test-client");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "speed-test-server");
        accept.setDaemon(true);
        accept.start();
        return this;
    }

    public int port() {
        return server.getLocalPort();
    }

    /** Base URL for the `speedtest.server` setting, e.g. http://127.0.0.1:40123/ */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() throws IOException {
        server.close();
    }

    private static void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            String[] request = line(in).split(" ");
            long length = 0;
            for (String h = line(in); !h.isEmpty(); h = line(in)) {
                if (h.toLowerCase().startsWith("content-length:")) length = Long.parseLong(h.substring(15).trim());
            }
            Matcher m = FILE.matcher(request.length > 1 ? request[1] : "");
            if (request[0].equals("POST")) {
                byte[] buf = new byte[65536];
                for (long n = 0, r; n < length && (r = in.read(buf, 0, (int) Math.min(buf.length, length - n))) >= 0; n += r) {
                }
                answer(out, 200, "OK", 0);
            } else if (request[0].equals("GET") && m.matches()) {
                int size = Integer.parseInt(m.group(1)) * (m.group(2).equals("k") ? 1000 : m.group(2).equals("M") ? 1000000 : 1);
                answer(out, 200, "OK", size);
                byte[] chunk = new byte[65536];
                for (int sent = 0; sent < size; sent += chunk.length) out.write(chunk, 0, Math.min(chunk.length, size - sent));
            } else {
                answer(out, 404, "Not Found", 0);
            }
            out.flush();
        } catch (IOException | InterruptedException | RuntimeException e) {
            // the client went away or sent no request line
        }
    }

    // The status line goes out at once and the headers after a network-like pause. jspeedtest's
    // writer thread returns from its last write only when that data is acknowledged, which rides on
    // the first bytes sent back; it fails its test (and a repeat test) if by then the whole answer
    // has arrived, or if it arrives before the writer's flush after a request.
    private static void answer(OutputStream out, int code, String reason, long length) throws IOException, InterruptedException {
        out.write(("HTTP/1.1 " + code + " " + reason + "\r\n").getBytes(StandardCharsets.US_ASCII));
        out.flush();
        Thread.sleep(20);
        out.write(("Content-Length: " + length + "\r\nContent-Type: application/octet-stream\r\nConnection: close\r\n\r\n")
                .getBytes(StandardCharsets.US_ASCII));
    }

    private static String line(InputStream in) throws IOException {
        StringBuilder b = new StringBuilder();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) throw new IOException("connection closed");
            if (c != '\r') b.append((char) c);
        }
        return b.toString();
    }
}
