package unnamed;

import com.fendavio.infrastructure.HttpClient;
import com.fendavio.infrastructure.json.JsonIgnoreExclusionStrategy;
import com.fendavio.infrastructure.persistence.ServerRepository;
import com.fendavio.infrastructure.protocol.DateMsk;
import com.fendavio.infrastructure.protocol.DateMskAdapter;
import com.fendavio.infrastructure.protocol.LocalDateTimeAdapter;
import com.fendavio.infrastructure.protocol.ProtocolConnection;
import com.fendavio.utils.RxNetwork;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.time.LocalDateTime;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's client of the company server: ProtocolConnection through Retrofit on the shared
 * HttpClient (so every call passes the AuthInterceptor), with the server's JSON dates (DateMsk,
 * LocalDateTime) and RxJava2 return types. The base URL is the current server's protocol URI.
 */
public final class ServerClient {
    public final HttpClient httpClient;
    public final ServerRepository serverRepository;

    private ProtocolConnection connection;
    private String connectionBaseUrl;

    public ServerClient(HttpClient httpClient, ServerRepository serverRepository) {
        this.httpClient = httpClient;
        this.serverRepository = serverRepository;
    }

    /**
     * The connection is built on first use and built again when the current server's protocol
     * URI has changed since (the server type can be switched while the app runs).
     */
    public synchronized ProtocolConnection api() {
        String baseUrl = serverRepository.getCurrent().getProtocolUri().toString();
        if (connection == null || !baseUrl.equals(connectionBaseUrl)) {
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(DateMsk.class, new DateMskAdapter())
                    .registerTypeAdapter(LocalDateTime.class, new LocalDateTimeAdapter())
                    .addSerializationExclusionStrategy(new JsonIgnoreExclusionStrategy())
                    .create();

            Retrofit retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(httpClient.get())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();

            connection = retrofit.create(ProtocolConnection.class);
            connectionBaseUrl = baseUrl;
        }
        return connection;
    }

    /**
     * The same connection as api(); callers use either name.
     */
    public ProtocolConnection getApi() {
        return api();
    }

    /**
     * The same connection as api(), under the name the workers use.
     */
    public ProtocolConnection connect() {
        return api();
    }

    /**
     * The same connection as api(), under the name the education screens use.
     */
    public ProtocolConnection service() {
        return api();
    }

    /**
     * The body of a successful response; any other status throws the exception RxNetwork maps it
     * to (401/403 unauthorized, 404 not found, 409 conflict with the server's text, else a server
     * error). Used as the map step after each Single&lt;Response&lt;T&gt;&gt; call.
     */
    public static <T> T unwrap(Response<T> response) throws Exception {
        if (response.isSuccessful()) {
            return response.body();
        }
        throw RxNetwork.statusCodeToException(response);
    }
}
