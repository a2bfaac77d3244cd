package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.Executors

/** The stand-in servers' shared start: an HTTP server on 127.0.0.1 at a free port, on daemon threads. */
fun startLoopbackServer(name: String, path: String, handler: (HttpExchange) -> Unit): HttpServer =
    HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        executor = Executors.newCachedThreadPool { r -> Thread(r, name).apply { isDaemon = true } }
        createContext(path) { exchange -> handler(exchange) }
        start()
    }
