// Stand-in for AndroidX ViewModel (not served here).
package hype;

public class BaseModel {
}
