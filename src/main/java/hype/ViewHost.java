package hype;

public class ViewHost {
}
