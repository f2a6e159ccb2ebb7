// A plain stand-in for WeChat Pay's enterprise transfer service, on this machine only.
// It answers each transfer with SUCCESS and the order's partner_trade_no: it moves no money and checks no signature.
// It keeps the last request it received in lastRequest.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Scanner;

public class WechatTransfers {
	public static volatile String lastRequest;

	public static HttpServer start(int port) throws IOException {
		// Plain HTTP on loopback, unlike WeChat Pay's transfer endpoint, which requires HTTPS with
		// a merchant client certificate.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/mmpaymkttransfers/promotion/transfers", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				lastRequest = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A").next();
				String tradeNo = new Scanner(lastRequest).findWithinHorizon("(?<=<partner_trade_no>)[^<]*", 0);
				byte[] answer = ("<xml><return_code>SUCCESS</return_code><result_code>SUCCESS</result_code><partner_trade_no>"
						+ tradeNo + "</partner_trade_no></xml>").getBytes("UTF-8");
				exchange.sendResponseHeaders(200, answer.length);
				exchange.getResponseBody().write(answer);
				exchange.close();
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
	}
}
