// Stands in for the mall server's endpoints for the store application and uploads.
package mallserver;

class StoreEndpoints {
    static void register(MallServer s) {
    }
}
