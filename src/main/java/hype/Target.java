package hype;

public class Target {
}
