// Stands in for the mall server's endpoints for order entry, order records and payment.
package mallserver;

class OrderEndpoints {
    static void register(MallServer s) {
    }
}
