// Part of the backend stand-in: app info and the signed-in user (older API).
package backend;

class AppRoutes {

    static void register(BackendServer backend) {
        backend.route("api/app/info", request -> BackendServer.ok(backend.data("app.json")));
        backend.route("api/user/info", request -> BackendServer.ok(backend.store.render(backend.store.user(request))));
    }
}
