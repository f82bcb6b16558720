package androidx.databinding;

/**
 * The component interface that the data-binding tool generates for each app; written by hand
 * because this build doesn't run the tool. The app declares no binding adapters, so it is empty.
 */
public interface DataBindingComponent {
}
