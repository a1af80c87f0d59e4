/*
 * Holds the course list that the server sends back; CollegeFragment shows each course's title and
 * intro, and the id is not used there.
 */
package app.common.core.college.bean;

import java.util.List;

/**
 * The courses.
 */
public class CollegeData {
    public List<Course> list;

    public static class Course {
        public int id;
        public String title;
        public String intro;
    }
}
