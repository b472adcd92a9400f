// Plain stand-in for a task-completion listener; not the vendor's code.
package tasks;

public interface SuccessListener {
    void onSuccess();
}
