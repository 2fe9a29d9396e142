package hype;

public class Handle {
}
