package app.common.core.college.bean;

/**
 * The details of a course.
 */
public class CollegeDetailsData {
}
