// Stands in for the mall server's endpoints for bank cards, withdrawal and the project's rates.
package mallserver;

class BankEndpoints {
    static void register(MallServer s) {
    }
}
