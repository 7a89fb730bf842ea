// Stand-in for the services this project calls and that cannot be had here: the app's lagna
// predictions service and the library's two OTP services (Ideamart and Mobi). JDK only. Run it
// from the project root:  java stubs/Services.java 18090 APP_ID PASSWORD
//   GET  /lagna/N                   the prediction of sign N (0 = Mesha ... 11 = Meena), read from
//                                   stubs/predictions.properties on each request; 404 for others.
//   POST /ideamart/otpRequest.php   and /mobi/request/: for APP_ID and PASSWORD, a fresh reference
//                                   number and PIN; the PIN is printed here in place of the SMS.
//   POST /ideamart/otpVerify.php    and /mobi/verify/: S1000 only for that reference number and PIN.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Services {

    private static final Map<String, String> pins = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

    public static void main(String[] args) throws IOException {
        String appId = args[1];
        String password = args[2];
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/lagna/", exchange -> {
            Properties predictions = new Properties();
            try (Reader in = Files.newBufferedReader(Path.of("stubs/predictions.properties"))) {
                predictions.load(in);
            }
            String prediction = predictions.getProperty(exchange.getRequestURI().getPath().substring("/lagna/".length()));
            answer(exchange, prediction == null ? 404 : 200, prediction == null ? "Unknown lagna" : prediction);
        });
        HttpHandler request = exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            if (!appId.equals(field(body, "applicationId")) || !password.equals(field(body, "password"))) {
                answer(exchange, 200, status("E1000", "Unknown application", ""));
                return;
            }
            String referenceNo = Long.toString(random.nextLong() & Long.MAX_VALUE, 36);
            String pin = String.format("%06d", random.nextInt(1_000_000));
            synchronized (pins) {
                pins.put(referenceNo, pin);
            }
            System.out.println("PIN " + pin + " for " + field(body, "subscriberId") + ", reference " + referenceNo);
            answer(exchange, 200, status("S1000", "Success", referenceNo));
        };
        HttpHandler verify = exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String referenceNo = field(body, "referenceNo");
            boolean verified;
            synchronized (pins) {
                verified = appId.equals(field(body, "applicationId")) && password.equals(field(body, "password"))
                        && referenceNo != null && field(body, "otp") != null
                        && field(body, "otp").equals(pins.get(referenceNo)) && pins.remove(referenceNo) != null;
            }
            answer(exchange, 200, verified ? status("S1000", "Success", referenceNo) : status("E1001", "Invalid PIN", ""));
        };
        server.createContext("/ideamart/otpRequest.php", request);
        server.createContext("/mobi/request/", request);
        server.createContext("/ideamart/otpVerify.php", verify);
        server.createContext("/mobi/verify/", verify);
        server.start();
        System.out.println("Serving on http://localhost:" + args[0] + "/");
    }

    private static String field(String json, String name) {
        Matcher matcher = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static String status(String code, String detail, String referenceNo) {
        return "{\"statusCode\":\"" + code + "\",\"statusDetail\":\"" + detail + "\",\"referenceNo\":\"" + referenceNo + "\"}";
    }

    private static void answer(HttpExchange exchange, int code, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
