// Stands in for the mall server's endpoints for the member's own screens (activities, score draws, messages, help, prize QR codes).
package mallserver;

class MineEndpoints {
    static void register(MallServer s) {
    }
}
