// Stand-in for Firebase components' graph key: a provided type and whether it allows several providers.
package J1;

public record k_2(t_2 type, boolean multiple) {
}
