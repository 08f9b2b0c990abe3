// Stands in for the mall server's endpoints for the other screens' lists (goods, stores, store types, comments, cars and houses).
package mallserver;

class ScreenEndpoints {
    static void register(MallServer s) {
    }
}
