// Stands in for the mall server's endpoints for log in, registration (verification codes), member info and passwords.
package mallserver;

class AccountEndpoints {
    static void register(MallServer s) {
    }
}
