// Stand-in for Play services' GooglePlayServicesNotAvailableException / RepairableException.
package services;

public class ServicesUnavailableException extends Exception {
}
