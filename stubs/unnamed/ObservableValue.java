// Stand-in for AndroidX LiveData: holds a value.
package unnamed;

public class ObservableValue {
    public volatile Object value;
}
