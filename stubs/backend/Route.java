package backend;

/** One call of the app, answered from the request and the server's state. */
public interface Route {
    Reply handle(Call call) throws Exception;
}
