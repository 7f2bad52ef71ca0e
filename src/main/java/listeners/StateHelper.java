package listeners;

// Type of Activity_Network_Info's helper field, which is never assigned or read
public class StateHelper {
}
